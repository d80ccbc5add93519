/* Stand-in for the maker's ads consent library (see lib/mobile/core/activity/BaseActivity). */
package library.core.ads.consent;

public enum AdsStatus {
    UNKNOWN, PERSONALIZED, NON_PERSONALIZED, PERSONALIZED_NON_UE
}
