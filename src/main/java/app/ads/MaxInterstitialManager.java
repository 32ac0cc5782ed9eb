/*
 * Loads AppLovin MAX interstitials as an AdLoader, configured from the MaxBid JSON in AdPrefs.
 * loadAd replaces any previous ad with a new one bound to the current activity and registers this
 * class as its listener. The MaxAdListener methods pass load outcomes to onLoadResult and display
 * outcomes to onAdResult. They also toggle app.isAppOpenShowing while the ad is on screen.
 */
package app.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.ixbevia.nextlibabc.app.NextGenApp;
import com.ixbevia.nextlibabc.data.model.AdType;
import com.ixbevia.nextlibabc.data.model.sub.MaxBid;

import ads.AdPrefs;

import ads2.AdLoader;

import kotlin.jvm.internal.Intrinsics;

public final class MaxInterstitialManager extends AdLoader implements MaxAdListener {
    /**
     * The ad is held until the next loadAd or until AdCoordinator.onDestroy destroys it.
     */
    public MaxInterstitialAd maxInterstitial;

    public MaxInterstitialManager(NextGenApp app) {
        super(app);
        Intrinsics.checkNotNullParameter(app, "app");
    }

    @Override
    public final AdType getAdType() {
        return AdType.Max;
    }

    @Override
    public final boolean isStale() {
        // Returns true only when a held ad reports isReady. A held ad that is still loading
        // returns false, which differs from the AdMob manager, where holding an ad is enough.
        MaxInterstitialAd maxInterstitialAd = this.maxInterstitial;
        if (maxInterstitialAd == null) {
            return false;
        }
        Intrinsics.checkNotNull(maxInterstitialAd);
        return maxInterstitialAd.isReady();
    }

    @Override
    public final void loadAd() {
        String key = "KEY_AD_NETWORK_".concat(MaxBid.class.getName());
        AdPrefs adPrefs = this.adCache;
        String stored = adPrefs.getString(key);
        MaxBid bid = (MaxBid) (stored != null && stored.length() > 0 ? adPrefs.gson.fromJson(stored, MaxBid.class) : null);
        // Precondition: a stored MaxBid with a non-null full id, which is what canLoad checks.
        Intrinsics.checkNotNull(bid);
        String full = bid.getFull();
        Intrinsics.checkNotNull(full);
        // Each call builds a new ad bound to the current activity and destroys and replaces the
        // previous one.
        if (this.maxInterstitial != null) {
            this.maxInterstitial.destroy();
        }
        // The listener is set before loadAd so no event is missed.
        this.maxInterstitial = new MaxInterstitialAd(full, this.app.currentActivity);
        MaxInterstitialAd maxInterstitialAd = this.maxInterstitial;
        Intrinsics.checkNotNull(maxInterstitialAd);
        maxInterstitialAd.setListener(this);
        MaxInterstitialAd maxInterstitialAd2 = this.maxInterstitial;
        Intrinsics.checkNotNull(maxInterstitialAd2);
        maxInterstitialAd2.loadAd();
    }

    @Override
    public final boolean canLoad() {
        String key = "KEY_AD_NETWORK_".concat(MaxBid.class.getName());
        AdPrefs adPrefs = this.adCache;
        String stored = adPrefs.getString(key);
        MaxBid bid = (MaxBid) (stored != null && stored.length() > 0 ? adPrefs.gson.fromJson(stored, MaxBid.class) : null);
        // Requires enable == 1 and a non-empty full id. For example, enable = 1 with full = ""
        // returns false.
        return (bid == null || bid.getEnable() != 1 || bid.getFull() == null || ((CharSequence) bid.getFull()).length() <= 0) ? false : true;
    }

    @Override
    public final void onAdLoaded(MaxAd ad) {
        onLoadResult(true);
    }

    @Override
    public final void onAdDisplayed(MaxAd ad) {
        // The MAX ad uses the same on-screen flag as app-open ads.
        this.app.isAppOpenShowing = true;
    }

    @Override
    public final void onAdHidden(MaxAd ad) {
        this.app.isAppOpenShowing = false;
        // Closing the ad counts as a successful result, and a display failure reports false.
        // Clicks have no effect.
        onAdResult(true);
    }

    @Override
    public final void onAdClicked(MaxAd ad) {
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error) {
        // A failed load only reports false, and this class does not retry.
        onLoadResult(false);
    }

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
        onAdResult(false);
    }
}
