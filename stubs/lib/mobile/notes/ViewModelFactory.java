/* Stand-in for the maker's notes library (see lib/mobile/core/activity/BaseActivity). */
package lib.mobile.notes;

import android.app.Activity;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/** Makes view models through their no-argument constructors. */
public class ViewModelFactory implements ViewModelProvider.Factory {

    public ViewModelFactory(Activity activity) {
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        try {
            return modelClass.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
