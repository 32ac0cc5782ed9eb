package app.ads;

/**
 * Told when the Mobile Ads SDK has finished initialising.
 */
public interface AdsReadyHandler {
    void onAdsInitialized();
}
