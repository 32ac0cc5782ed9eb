/*
 * Loads and shows a single AdMob app-open ad. The ad unit id comes from the Gg config stored as
 * JSON in AdPrefs. loadAd either starts a request or reports the current state to the listener.
 * AppOpenLoadCallback fills in the ad. showAdIfAvailable shows a fresh ad and otherwise falls back
 * to loadAd. FullScreenCallback with kind 0 clears the ad on dismissal and reloads it.
 */
package app.ads;

import android.app.Activity;
import android.os.RemoteException;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.ixbevia.nextlibabc.app.NextGenApp;
import com.ixbevia.nextlibabc.data.model.sub.Gg;

import ads.AdsHelper;

import ads.AdPrefs;

import java.util.Date;

import listeners.AdLoadListener;

import app.startup.ScreenCallbacks;

import kotlin.jvm.internal.Intrinsics;

public final class AppOpenManager {
    public AppOpenAd ad;
    public final NextGenApp app;
    /**
     * Called with onStarted when a shown ad is dismissed.
     */
    public AdConfigListener callback;
    /**
     * Receives onPolicyChecked when a fresh ad is ready and onFinished when no ad can be loaded.
     */
    public AdLoadListener listener;
    /**
     * True from the start of a request until AppOpenLoadCallback reports the result.
     */
    public boolean loading;
    public long loadTime;
    /**
     * Set when the ad appears and cleared when it is dismissed, so a second show cannot start
     * while one is on screen.
     */
    public boolean showing;
    public final AdPrefs storage;

    public AppOpenManager(NextGenApp nextGenApp) {
        Intrinsics.checkNotNullParameter(nextGenApp, "nextGenApp");
        this.app = nextGenApp;
        this.storage = AdsHelper.getPrefs(nextGenApp);
    }

    public final void loadAd() {
        // Every config is stored under "KEY_AD_NETWORK_" followed by the model class name.
        String key = "KEY_AD_NETWORK_".concat(Gg.class.getName());
        AdPrefs adPrefs = this.storage;
        String stored = adPrefs.getString(key);
        // A missing or empty stored string gives a null gg, and no JSON parsing happens.
        Gg gg = (Gg) (stored != null && stored.length() > 0 ? adPrefs.gson.fromJson(stored, Gg.class) : null);
        int i = 0;
        if (!isAdAvailable() && gg != null) {
            String app_open = gg.getApp_open();
            if (app_open != null) {
                i = app_open.length();
            }
            // i holds the length of the ad unit id, and zero means no unit is configured. With no
            // unit configured, control falls through to the onFinished path below.
            if (!(i == 0)) {
                // While a request is in flight, the call returns silently, which avoids
                // overlapping loads.
                if (!this.loading) {
                    this.loading = true;
                    AppOpenLoadCallback appOpenLoadCallback = new AppOpenLoadCallback(this);
                    AdRequest.Builder requestBuilder = new AdRequest.Builder();
                    AdRequest loadRequest = requestBuilder.build();
                    String appOpenId = gg.getApp_open();
                    Intrinsics.checkNotNull(appOpenId);
                    NextGenApp context = this.app;
                    AppOpenAd.load(context, appOpenId, loadRequest, appOpenLoadCallback);
                    return;
                } else {
                    return;
                }
            }
        }
        String app_open2 = gg == null ? null : gg.getApp_open();
        // Execution reaches this point when gg is null, when the id is empty, or when an ad is
        // already fresh. A fresh ad with a configured id gives onPolicyChecked. Any case with a
        // null gg or empty id gives onFinished, even if an old ad is still held.
        if ((app_open2 == null ? 0 : app_open2.length()) != 0) {
            if (isAdAvailable()) {
                AdLoadListener loadListener = this.listener;
                if (loadListener != null) {
                    ((ScreenCallbacks) loadListener).onPolicyChecked();
                    return;
                }
                return;
            }
            return;
        }
        AdLoadListener loadListener2 = this.listener;
        if (loadListener2 != null) {
            ((ScreenCallbacks) loadListener2).onFinished();
        }
    }

    // a loaded ad is treated as expired after four hours
    public final boolean isAdAvailable() {
        // The limit is 4 × 3,600,000 = 14,400,000 ms. An ad loaded at time t is available until t
        // + 14,399,999 ms. An ad that was never loaded fails the null check first.
        return this.ad != null && new Date().getTime() - this.loadTime < 4 * 3600000;
    }

    public final void showAdIfAvailable() {
        if (!this.showing && isAdAvailable() && this.app.currentActivity != null) {
            // Kind 0 routes the callbacks to the AppOpenManager branch of FullScreenCallback.
            FullScreenCallback fullScreenCallback = new FullScreenCallback(this, 0);
            long currentTime = new Date().getTime();
            AdPrefs adPrefs = this.storage;
            // The show time is written to preferences before show is called.
            adPrefs.prefs.edit().putLong("key_Last_Show_Time_AppOpenTime", currentTime).apply();
            AppOpenAd appOpenAd = this.ad;
            Intrinsics.checkNotNull(appOpenAd);
            appOpenAd.setFullScreenContentCallback(fullScreenCallback);
            AppOpenAd appOpenAd2 = this.ad;
            Intrinsics.checkNotNull(appOpenAd2);
            Activity activity = this.app.currentActivity;
            Intrinsics.checkNotNull(activity);
            appOpenAd2.show(activity);
            return;
        }
        // This path also runs when an ad is already showing. In that case, if the ad is still
        // fresh, loadAd only calls onPolicyChecked.
        loadAd();
    }
}
