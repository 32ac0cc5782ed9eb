/*
 * Routes ad lifecycle events either through the application or into the splash screen, chosen by
 * kind. Kind 0 relays onFinished and onPolicyChecked to the app's adManager, and onStarted to its
 * adConfig after clearing isAppOpenShowing. Those listeners are cast to ScreenCallbacks, so they
 * must be instances of this class. The splash kind turns the policy check into a one-time step
 * that cancels pending navigation and shows an app-open ad, and turns onStarted into navigation.
 */
package app.startup;

import android.content.ComponentCallbacks;

import listeners.AdLoadListener;

import app.ads.AdConfigListener;

import com.ixbevia.nextlibabc.app.NextGenApp;
import com.braterio.karaoke.ui.screen.launch.splash.SplashScreen;

import kotlin.jvm.internal.Intrinsics;

import app.prefs.PrefsStore;

public final class ScreenCallbacks implements AdLoadListener, AdConfigListener {

    // 0 forwards to the application, any other value drives the splash screen.
    public final int kind;

    /**
     * A NextGenApp for kind 0, otherwise a SplashScreen; the casts throw if the target does not
     * match kind.
     */
    public final ComponentCallbacks target;

    public void onFinished() {
        int i = this.kind;
        ComponentCallbacks componentCallbacks = this.target;
        switch (i) {
            case 0:
                AdLoadListener adManagerListener = ((NextGenApp) componentCallbacks).adManager;
                // With no listener registered the event is dropped.
                if (adManagerListener != null) {
                    ((ScreenCallbacks) adManagerListener).onFinished();
                    return;
                }
                return;
            default:
                ((SplashScreen) componentCallbacks).setWasConfigured(false);
                return;
        }
    }

    public void onPolicyChecked() {
        int i = this.kind;
        ComponentCallbacks componentCallbacks = this.target;
        switch (i) {
            case 0:
                AdLoadListener adManagerListener = ((NextGenApp) componentCallbacks).adManager;
                if (adManagerListener != null) {
                    ((ScreenCallbacks) adManagerListener).onPolicyChecked();
                    return;
                }
                return;
            default:
                SplashScreen splashScreen = (SplashScreen) componentCallbacks;
                PrefsStore prefsStore = splashScreen.karaPreference;
                if (prefsStore == null) {
                    // Fails with an uninitialized-property error if the splash screen's
                    // preferences have not been set yet.
                    Intrinsics.throwUninitializedPropertyAccessException("karaPreference");
                    throw null;
                }
                // All three must hold: policy confirmed in Kara_pref (absent reads as false), not
                // yet configured, and screen not paused; otherwise the call does nothing.
                if (prefsStore.context.getSharedPreferences("Kara_pref", 0).getBoolean("key_ConfirmPolicy", false) && !splashScreen.getWasConfigured() && !splashScreen.isPaused()) {
                    // Setting the flag first makes repeated calls no-ops until onFinished resets
                    // it.
                    splashScreen.setWasConfigured(true);
                    // Removing the pending runnable stops the handler from also navigating while
                    // the ad path runs.
                    splashScreen.getHandler().removeCallbacks(splashScreen.getNavigateRunnable());
                    NextGenApp app = splashScreen.getHostActivity().getNextGenApp();
                    // When an app-open ad is already showing, onStarted goes to adConfig directly
                    // instead of requesting another ad.
                    if (app.isAppOpenShowing) {
                        AdConfigListener adConfigListener = app.adConfig;
                        if (adConfigListener != null) {
                            ((ScreenCallbacks) adConfigListener).onStarted();
                            return;
                        }
                        return;
                    }
                    app.getAppOpenManager().showAdIfAvailable();
                    return;
                }
                return;
        }
    }

    public void onStarted() {
        int i = this.kind;
        ComponentCallbacks componentCallbacks = this.target;
        switch (i) {
            case 0:
                NextGenApp app = (NextGenApp) componentCallbacks;
                // Cleared before forwarding, also when no adConfig is registered.
                app.isAppOpenShowing = false;
                AdConfigListener adConfigListener = app.adConfig;
                if (adConfigListener != null) {
                    ((ScreenCallbacks) adConfigListener).onStarted();
                    return;
                }
                return;
            default:
                SplashScreen splashScreen = (SplashScreen) componentCallbacks;
                int splashZero = SplashScreen.SPLASH_ZERO;
                // For the splash kind, onStarted always moves on, with no further condition.
                splashScreen.navigateNext();
                return;
        }
    }

    public ScreenCallbacks(ComponentCallbacks componentCallbacks, int i) {
        this.kind = i;
        this.target = componentCallbacks;
    }
}
