package helpers;

import android.content.Context;

import ads.AdPrefs;

/**
 * The ad prefs helper under the name ChartCallbackWrapper imports it by; the one AdPrefs comes
 * from ads.AdsHelper.
 */
public final class AdsHelper {

    private AdsHelper() {
    }

    public static AdPrefs getAdPrefs(Context context) {
        return ads.AdsHelper.getPrefs(context);
    }
}
