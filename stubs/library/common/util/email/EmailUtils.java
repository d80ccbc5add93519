/* Stand-in for the maker's email helper library (see lib/mobile/core/activity/BaseActivity). */
package library.common.util.email;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;

public class EmailUtils {

    /** An email to address with subject and body, the footer after the body when given. */
    public static Intent createEmailIntent(String address, String subject, String body, String footer,
                                           Resources resources, PackageManager packageManager) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, footer.isEmpty() ? body : body + "\n" + footer);
        return intent;
    }
}
