/*
 * Receives the result of AppOpenAd.load for one AppOpenManager. On success it stores the ad and
 * its load time, clears the loading flag and calls onPolicyChecked. On failure it clears the flag
 * and calls onFinished. The listener is cast to ScreenCallbacks, so any other AdLoadListener type
 * would throw ClassCastException.
 */
package app.ads;

import java.util.Date;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import listeners.AdLoadListener;

import app.startup.ScreenCallbacks;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenManager manager;

    public AppOpenLoadCallback(AppOpenManager appOpenManager) {
        this.manager = appOpenManager;
    }

    @Override
    public final void onAdLoaded(AppOpenAd obj2) {
        AppOpenAd appOpenAd = obj2;
        this.manager.ad = appOpenAd;
        // This timestamp starts the freshness window that isAdAvailable checks.
        this.manager.loadTime = new Date().getTime();
        // Clearing the flag lets the next loadAd start a new request.
        this.manager.loading = false;
        AdLoadListener onPolicyChecked = this.manager.listener;
        if (onPolicyChecked != null) {
            ((ScreenCallbacks) onPolicyChecked).onPolicyChecked();
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        this.manager.loading = false;
        AdLoadListener onFinished = this.manager.listener;
        if (onFinished != null) {
            ((ScreenCallbacks) onFinished).onFinished();
        }
    }
}
