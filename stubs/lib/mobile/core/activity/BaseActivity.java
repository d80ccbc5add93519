/*
 * Stand-in for the maker's own base activity library (not served by any registry), written from
 * its callers: it asks the subclass to show or hide its ads at each start, and hands out the
 * billing stand-in and the ads consent controller.
 */
package lib.mobile.core.activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import lib.mobile.core.billing.Monetization;
import lib.mobile.notes.start.StartFragment;
import library.core.ads.consent.AdsStatus;
import library.core.ads.controller.AdsController;

public abstract class BaseActivity extends AppCompatActivity {

    private Monetization monetization;
    private AdsController adsController;

    public abstract ViewModelProvider.Factory getViewModelFactory();

    public abstract void onAdsEnabled();

    public abstract void onAdsDisabled();

    /** Called by the start screen when it is done, to remove it. */
    public abstract void showFragment(StartFragment fragment);

    @Override
    protected void onStart() {
        super.onStart();
        if (getMonetization().isNoAdsBought()) {
            onAdsDisabled();
        } else {
            onAdsEnabled();
        }
    }

    public Monetization getMonetization() {
        if (monetization == null) {
            monetization = new Monetization(this);
        }
        return monetization;
    }

    public AdsController getAdsController() {
        if (adsController == null) {
            adsController = new AdsController(this, getMonetization());
        }
        return adsController;
    }

    /** The consent dialog is due while ads are on and no consent has been given. */
    public boolean shouldShowAdsDialog() {
        return !getAdsController().isAdsDisabled()
                && getAdsController().getAdsStatus().getValue() == AdsStatus.UNKNOWN;
    }
}
