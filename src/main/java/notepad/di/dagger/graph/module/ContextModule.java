/*
 * Wraps a Context so DaggerAppComponent can get the default SharedPreferences, which
 * PreferenceManager looks up from that context on each call.
 */
package notepad.di.dagger.graph.module;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class ContextModule {
    private final Context context;

    public ContextModule(Context context) {
        this.context = context;
    }

    public SharedPreferences provideSharedPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
