/*
 * Stand-in for the maker's ads consent dialog (see lib/mobile/core/activity/BaseActivity): asks
 * whether ads may be personalised and gives the answer to the activity's AdsController.
 */
package lib.mobile.core.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import lib.mobile.core.activity.BaseActivity;
import library.core.ads.consent.AdsStatus;

public class AdsViewerDialog {

    private final AlertDialog dialog;

    private AdsViewerDialog(BaseActivity activity) {
        dialog = new AlertDialog.Builder(activity)
                .setMessage("May ads be personalised?")
                .setPositiveButton("Yes", (d, w) -> activity.getAdsController().setAdsStatus(AdsStatus.PERSONALIZED))
                .setNegativeButton("No", (d, w) -> activity.getAdsController().setAdsStatus(AdsStatus.NON_PERSONALIZED))
                .create();
    }

    public void show() {
        dialog.show();
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public AdsViewerDialog build() {
            return new AdsViewerDialog((BaseActivity) context);
        }
    }
}
