package adhelper;

import android.content.Context;

import ads.AdPrefs;

/**
 * The ad prefs helper under the name AppOpenManager and ShimmerNativeAdView import it by; the one
 * AdPrefs comes from ads.AdsHelper.
 */
public final class AdsHelper {

    private AdsHelper() {
    }

    public static AdPrefs getPrefs(Context context) {
        return ads.AdsHelper.getPrefs(context);
    }

    public static AdPrefs getInstance(Context context) {
        return ads.AdsHelper.getPrefs(context);
    }
}
