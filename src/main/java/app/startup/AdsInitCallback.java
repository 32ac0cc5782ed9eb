package app.startup;

import app.ads.AdsReadyHandler;

import com.ixbevia.nextlibabc.app.NextGenApp;

import common.RuntimeSupport;

import mobileads.InitCompleteListener;
import mobileads.InitStatus;

public final class AdsInitCallback implements InitCompleteListener {

    public final NextGenApp app;


    @Override
    public final void onInitializationComplete(InitStatus status) {
        int i = NextGenApp.companionValue;
        NextGenApp nextGenApp = this.app;
        RuntimeSupport.checkNotNullParameter(nextGenApp, "this$0");
        // An app-open ad is fetched only once the init-done flag is already stored.
        if (nextGenApp.getSharedPrefs().prefs.getBoolean("key_Ads_Init_Done", false)) {
            nextGenApp.getAppOpenManager().fetchAd();
        }
        // The ready handler is notified whatever the flag says. A null handler fails the not-null
        // check.
        AdsReadyHandler handler = nextGenApp.adsReadyHandler;
        RuntimeSupport.checkNotNull(handler);
        handler.onAdsInitialized();
    }

    public AdsInitCallback(NextGenApp nextGenApp) {
        this.app = nextGenApp;
    }
}
