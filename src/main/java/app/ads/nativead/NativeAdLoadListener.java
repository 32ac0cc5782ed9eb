/*
 * Receives the load result for one NativeAdBannerView. On failure it stores an incremented retry
 * count in AdPrefs, and in both cases it passes the outcome to handleLoadResult.
 */
package app.ads.nativead;

import com.ixbevia.nextlibabc.data.model.AdType;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import ads.AdPrefs;

import kotlin.jvm.internal.Intrinsics;

public final class NativeAdLoadListener extends AdListener {
    public final NativeAdBannerView adView;

    public NativeAdLoadListener(NativeAdBannerView adView) {
        this.adView = adView;
    }

    // Stores the incremented retry count for this ad type, then reports the failure.
    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        AdPrefs nextGenSharePreferenceUtils = adView.nextGenSharePreferenceUtils;
        Intrinsics.checkNotNull(nextGenSharePreferenceUtils);
        AdType adType = adView.getAdType();
        int retry = adView.getRetryCount();
        Intrinsics.checkNotNullParameter(adType, "adType");

        // For example, type Admob with getRetryCount 2 writes 3 under
        // key_Count_Retry_Native_Admob. apply() saves in the background, so the write may land
        // after handleLoadResult runs.
        int countRetry = retry + 1;
        String key1 = "key_Count_Retry_Native_" + adType.name();
        nextGenSharePreferenceUtils.prefs.edit().putInt(key1, countRetry).apply();
        adView.handleLoadResult(false);
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        // Reports success after the base class handler has run.
        adView.handleLoadResult(true);
    }
}
