/*
 * Stand-in for Google's mobile ads SDK (com.google.android.gms.ads), which is not served from
 * Maven Central and is an ad service: no ad is fetched; a "loaded" ad plays at once through its
 * listener as the service would.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {

    public static void initialize(Context context, String applicationId) {
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd();
    }
}
