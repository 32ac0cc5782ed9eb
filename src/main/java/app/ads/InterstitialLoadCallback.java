/*
 * Passes AdMob interstitial load results to InterstitialManager through onLoadResult. On success
 * it keeps the ad and attaches the manager's shared dismissCallback, so the dismissal and
 * show-failure events reach the manager.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final InterstitialManager owner;

    public InterstitialLoadCallback(InterstitialManager interstitialManager) {
        this.owner = interstitialManager;
    }

    @Override
    public final void onAdLoaded(InterstitialAd obj) {
        InterstitialAd interstitial = obj;
        // onLoadResult runs before interstitialAd is assigned, so during that call the field still
        // holds its previous value.
        this.owner.onLoadResult(true);
        this.owner.interstitialAd = interstitial;
        this.owner.interstitialAd.setFullScreenContentCallback(this.owner.dismissCallback);
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        this.owner.onLoadResult(false);
        this.owner.interstitialAd = null;
    }
}
