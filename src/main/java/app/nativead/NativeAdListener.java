/*
 * Relays MAX native loader callbacks back into the NativeAdCard that created it, writing results
 * into the card's shared fields. On success it destroys any previously held ad, stores the new
 * view and ad, and signals handleLoadResult(true), after which refreshAd can display them. On
 * failure it destroys the held ad, stores an incremented retry counter in preferences and signals
 * false. Clicks are ignored.
 */
package app.nativead;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.ixbevia.nextlibabc.data.model.AdType;

import java.util.Objects;

import ads.AdPrefs;

/** Native AD listener */
public final class NativeAdListener extends MaxNativeAdListener {
    public final NativeAdCard owner;

    public NativeAdListener(NativeAdCard owner) {
        this.owner = owner;
    }

    /**
     * Native ad failed to load.
     */
    @Override
    public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
        // The held ad is destroyed through the card's loader and then cleared, so refreshAd will
        // report failure until a new load succeeds.
        if (owner.loadedAd != null) {
            MaxNativeAdLoader maxNativeAdLoader = owner.nativeAdLoader;
            Objects.requireNonNull(maxNativeAdLoader);
            maxNativeAdLoader.destroy(owner.loadedAd);
            owner.loadedAd = null;
        }
        AdPrefs adPrefs = owner.nextGenSharePreferenceUtils;
        Objects.requireNonNull(adPrefs);
        AdType adType = owner.getAdType();
        // One more than getRetryCount() is written under a key ending in the ad type name, here
        // Max; for example, a count of 2 is saved as 3.
        int retryCount = owner.getRetryCount() + 1;
        adPrefs.prefs.edit().putInt("key_Count_Retry_Native_" + adType.name(), retryCount).apply();
        owner.handleLoadResult(false);
    }

    /**
     * Native ad finished loading.
     */
    @Override
    public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd maxAd) {
        // The previous ad is destroyed before the fresh ad and view replace it below.
        if (owner.loadedAd != null) {
            MaxNativeAdLoader maxNativeAdLoader = owner.nativeAdLoader;
            Objects.requireNonNull(maxNativeAdLoader);
            maxNativeAdLoader.destroy(owner.loadedAd);
        }

        owner.nativeAdView = nativeAdView;
        owner.loadedAd = maxAd;
        owner.handleLoadResult(true);
    }

    /**
     * Native ad is clicked on.
     */
    @Override
    public void onNativeAdClicked(MaxAd maxAd) {
    }
}
