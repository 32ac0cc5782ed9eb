/*
 * Runs when the mobile ads SDK reports initialization complete. It loads an app-open ad only if
 * the stored key_Ads_Init_Done flag is set, then always tells the app's state holder that ads are
 * initialized.
 */
package app.startup;

import app.ads.AdsReadyHandler;

import com.ixbevia.nextlibabc.app.NextGenApp;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import kotlin.jvm.internal.Intrinsics;

public final class AdsInitCallback implements OnInitializationCompleteListener {

    public final NextGenApp app;


    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        int i = NextGenApp.ZERO;
        NextGenApp nextGenApp = this.app;
        Intrinsics.checkNotNullParameter(nextGenApp, "this$0");
        // The status argument is ignored; a flag that was never written reads as false, so no load
        // starts.
        if (nextGenApp.getNextGenSharePreferenceUtils().prefs.getBoolean("key_Ads_Init_Done", false)) {
            nextGenApp.getAppOpenManager().loadAd();
        }
        AdsReadyHandler handler = nextGenApp.getStateHolder();
        // A null state holder throws here, before onAdsInitialized is reached.
        Intrinsics.checkNotNull(handler);
        handler.onAdsInitialized();
    }

    public AdsInitCallback(NextGenApp nextGenApp) {
        this.app = nextGenApp;
    }
}
