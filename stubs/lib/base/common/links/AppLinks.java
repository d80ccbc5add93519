/* Stand-in for the maker's links library (see lib/mobile/core/activity/BaseActivity). */
package lib.base.common.links;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class AppLinks {

    /** Starts the app when it is installed, else opens its store page. */
    public static void openApp(Activity activity, String packageName) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        }
        activity.startActivity(intent);
    }
}
