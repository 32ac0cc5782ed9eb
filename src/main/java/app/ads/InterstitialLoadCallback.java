package app.ads;

import adsdk.FragmentAction;

import interstitial.Interstitial;
import interstitial.LoadCallback;

public final class InterstitialLoadCallback extends LoadCallback {
    public final InterstitialManager owner;

    public InterstitialLoadCallback(InterstitialManager interstitialManager) {
        this.owner = interstitialManager;
    }

    @Override
    public final void onAdLoaded(Object obj) {
        Interstitial interstitial = (Interstitial) obj;
        // onLoadResult runs before interstitialAd is assigned, so anything it triggers still sees
        // the previous value.
        this.owner.onLoadResult(true);
        this.owner.interstitialAd = interstitial;
        // The shared dismissCallback routes full-screen events back to the owner.
        this.owner.interstitialAd.setFullScreenListener(this.owner.dismissCallback);
    }

    @Override
    public final void onAdFailedToLoad(FragmentAction error) {
        this.owner.onLoadResult(false);
        // A failed load leaves no interstitial held, so isStale turns false.
        this.owner.interstitialAd = null;
    }
}
