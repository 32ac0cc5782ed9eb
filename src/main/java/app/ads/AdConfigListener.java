package app.ads;

/**
 * Hears that a shown app open ad was dismissed, so the waiting screen can go on. Kept by
 * AppOpenManager.callback and NextGenApp.adConfig.
 */
public interface AdConfigListener {
    void onStarted();
}
