/*
 * Stand-in for the maker's ads consent controller (see lib/mobile/core/activity/BaseActivity):
 * keeps the consent status in the app's preferences and publishes it as LiveData.
 */
package library.core.ads.controller;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import lib.mobile.core.billing.Monetization;
import library.core.ads.consent.AdsStatus;

public class AdsController {

    private final SharedPreferences preferences;
    private final Monetization monetization;
    private final MutableLiveData<AdsStatus> status = new MutableLiveData<>();

    public AdsController(Context context, Monetization monetization) {
        this.preferences = context.getSharedPreferences("ads_consent", Context.MODE_PRIVATE);
        this.monetization = monetization;
        status.setValue(AdsStatus.valueOf(preferences.getString("status", AdsStatus.UNKNOWN.name())));
    }

    public LiveData<AdsStatus> getAdsStatus() {
        return status;
    }

    public boolean isAdsDisabled() {
        return monetization.isNoAdsBought();
    }

    public void setAdsStatus(AdsStatus adsStatus) {
        preferences.edit().putString("status", adsStatus.name()).apply();
        status.setValue(adsStatus);
    }

    /** Forgets the consent, so it is asked again. */
    public void resetAds() {
        setAdsStatus(AdsStatus.UNKNOWN);
    }
}
