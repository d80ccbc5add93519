/* Stand-in for the maker's notes library (see lib/mobile/core/activity/BaseActivity). */
package lib.mobile.notes.actions;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class ExternalActions {

    /** Opens the app's own store page. */
    public static void open(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + activity.getPackageName())));
    }
}
