/*
 * Stand-in for the maker's billing and interstitial-ad library (see BaseActivity). The store is
 * never reached: every purchase answers unpaid. Only a test's own call may mark no-ads as bought.
 */
package lib.mobile.core.billing;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class Monetization {

    private static final String NO_ADS = "no_ads_bought";
    private final SharedPreferences preferences;
    private final InterstitialAd interstitialAd = new InterstitialAd();

    public Monetization(Context context) {
        preferences = context.getSharedPreferences("monetization", Context.MODE_PRIVATE);
    }

    /** The billing stand-in answers unpaid: nothing is bought. */
    public void purchase(Activity activity, String sku) {
        Toast.makeText(activity, "Purchase not completed: " + sku, Toast.LENGTH_SHORT).show();
    }

    public boolean isNoAdsBought() {
        return preferences.getBoolean(NO_ADS, false);
    }

    /** For tests only: what a completed no-ads purchase would store. */
    public void setNoAdsBoughtForTests(boolean bought) {
        preferences.edit().putBoolean(NO_ADS, bought).commit();
    }

    public InterstitialAd getInterstitialAd() {
        return interstitialAd;
    }

    public static class InterstitialAd {
        /** No ad is ever ready, so the callback runs at once, told that nothing was shown. */
        public void show(boolean force, Function1<Boolean, Unit> onClosed) {
            onClosed.invoke(false);
        }
    }
}
