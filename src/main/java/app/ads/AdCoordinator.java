/*
 * Coordinates interstitial ads. It records when a shown ad finishes, passes each finish event on
 * to an optional delegate, and then asks the ads to preload. Preloading always covers the shared
 * AdMob InterstitialManager. It also covers the MAX manager registered for the current activity,
 * but only when that activity is a BaseSdkActivity. onDestroy releases the MAX ads held in the
 * per-activity map.
 */
package app.ads;

import android.app.Activity;

import com.ixbevia.nextlibabc.app.NextGenApp;

import java.util.HashMap;

import ads2.AdLoader;

import base.BaseSdkActivity;

import cc.FinishCallback;

import kotlin.jvm.internal.Intrinsics;

public final class AdCoordinator implements FinishCallback {
    public final NextGenApp app;
    public final HashMap<Activity, MaxInterstitialManager> maxInterstitialMaps;
    public final InterstitialManager interstitialManager;
    /**
     * While true, a finish event does not update lastShownTime.
     */
    public boolean pending;
    /**
     * Epoch milliseconds of the last finish that counted, or -1 if none has counted yet.
     */
    public long lastShownTime;
    public static AdCoordinator instance;
    /**
     * Optional listener that receives every finish flag unchanged.
     */
    public FinishCallback delegate;

    public AdCoordinator(NextGenApp nextGenApp) {
        Intrinsics.checkNotNullParameter(nextGenApp, "nextGenApp");
        this.app = nextGenApp;
        this.maxInterstitialMaps = new HashMap();
        this.lastShownTime = -1L;
        this.interstitialManager = new InterstitialManager(nextGenApp);
    }

    @Override
    public final void onFinish(boolean inlined) {
        // Only a finish reported as true while nothing is pending sets the timestamp. A false
        // flag, or a pending state, leaves the previous value.
        if (inlined && !this.pending) {
            this.lastShownTime = System.currentTimeMillis();
        }
        FinishCallback delegate = this.delegate;
        if (delegate != null) {
            delegate.onFinish(inlined);
        }
        // Preloading runs after the delegate on every finish, whether the ad succeeded or failed.
        this.preloadForActivity();
    }

    public final void preloadForActivity() {
        AdLoader interstitialManager = this.interstitialManager;
        // This is never null, because the constructor assigns it and the field is final.
        Intrinsics.checkNotNull(interstitialManager);
        interstitialManager.maybeLoad();
        NextGenApp app = this.app;
        Activity activity = app.currentActivity;
        // The per-activity manager is used only for a BaseSdkActivity that has an entry in
        // maxInterstitialMaps.
        if (activity != null && activity instanceof BaseSdkActivity) {
            HashMap map = this.maxInterstitialMaps;
            Activity activity2 = app.currentActivity;
            // The containsKey check guarantees that get returns a manager, so the cast and
            // maybeLoad below do not see null.
            if (map.containsKey(activity2)) {
                Object obj = map.get(activity2);
                Intrinsics.checkNotNull(obj);
                ((MaxInterstitialManager) obj).maybeLoad();
            }
        }
    }

    /**
     * Destroys the per-activity MAX interstitials and forgets them.
     */
    public final void onDestroy() {
        // Only the MAX managers are destroyed; the shared AdMob interstitialManager is left as it
        // is.
        for (MaxInterstitialManager manager : this.maxInterstitialMaps.values()) {
            if (manager.maxInterstitial != null) {
                manager.maxInterstitial.destroy();
            }
        }
        this.maxInterstitialMaps.clear();
    }
}
