/* Stand-in for Google's reward item (see ../MobileAds). */
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
