/* Stand-in for the maker's share helper library (see lib/mobile/core/activity/BaseActivity). */
package common.core.helpers.share;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;

public class ShareHelper {

    /** A chooser titled chooserTitle for sending the text, with the link after it when given. */
    public static Intent createShareIntent(String link, String subject, String chooserTitle, String text,
                                           Resources resources, PackageManager packageManager) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, link.isEmpty() ? text : text + "\n" + link);
        return Intent.createChooser(intent, chooserTitle);
    }
}
