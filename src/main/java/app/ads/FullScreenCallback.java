/*
 * Handles full-screen events for two owners, chosen by kind: 0 for an AppOpenManager and 1 for an
 * InterstitialManager. Both owners share app.isAppOpenShowing. For app-open ads this callback sets
 * it on show. For both owners it clears it on dismissal, and for interstitials it also clears it
 * on a failed show.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.startup.ScreenCallbacks;

public final class FullScreenCallback extends FullScreenContentCallback {
    /**
     * kind must match the type of target, or the casts throw ClassCastException.
     */
    public final int kind;
    public final Object target;

    public FullScreenCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            // Setting ad to null makes isAdAvailable false, so the loadAd call below starts a new
            // request.
            case 0:
                AppOpenManager appOpenManager = (AppOpenManager) obj;
                appOpenManager.ad = null;
                appOpenManager.showing = false;
                AdConfigListener dismissListener = appOpenManager.callback;
                if (dismissListener != null) {
                    ((ScreenCallbacks) dismissListener).onStarted();
                }
                appOpenManager.app.isAppOpenShowing = false;
                appOpenManager.loadAd();
                return;
            // Any kind other than 0 is handled as an InterstitialManager here. The dismissal is
            // reported as a successful result.
            default:
                ((InterstitialManager) obj).app.isAppOpenShowing = false;
                InterstitialManager interstitialManager = (InterstitialManager) obj;
                interstitialManager.interstitialAd = null;
                interstitialManager.onAdResult(true);
                return;
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        // A failed app-open show is ignored, which leaves both the ad and showing as they were.
        if (this.kind != 1) {
            return;
        }
        Object obj = this.target;
        ((InterstitialManager) obj).app.isAppOpenShowing = false;
        ((InterstitialManager) obj).interstitialAd = null;
        ((InterstitialManager) obj).onAdResult(false);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // For interstitials the show event changes nothing, and isAppOpenShowing stays as it was.
        if (this.kind != 0) {
            return;
        }
        Object obj = this.target;
        ((AppOpenManager) obj).showing = true;
        ((AppOpenManager) obj).app.isAppOpenShowing = true;
    }
}
