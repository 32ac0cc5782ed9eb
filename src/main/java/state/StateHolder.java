package state;

import app.ads.AdsReadyHandler;

/**
 * NextGenApp's ads state: whether the Mobile Ads SDK has reported its initialisation.
 */
public final class StateHolder implements AdsReadyHandler {
    public final int kind;
    public boolean adsInitialized;

    public StateHolder(int kind) {
        this.kind = kind;
    }

    @Override
    public void onAdsInitialized() {
        this.adsInitialized = true;
    }
}
