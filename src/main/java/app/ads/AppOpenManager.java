package app.ads;

import android.app.Activity;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzq;
import com.google.android.gms.internal.ads.bp;
import com.google.android.gms.internal.ads.id_2;
import com.google.android.gms.internal.ads.jc_2;
import com.google.android.gms.internal.ads.vi_2;
import com.google.android.gms.internal.ads.y8_2;
import com.google.android.gms.internal.ads.z8_2;
import com.ixbevia.nextlibabc.app.NextGenApp;
import com.ixbevia.nextlibabc.data.model.sub.Gg;

import adhelper.AdsHelper;

import ads.AdPrefs;

import adsdk.LoadRequest;

import appopen.AppOpen;

import builder.RequestBuilder;

import check.Conditions;

import client.ClientApi;
import client.ClientConfig;
import client.ManagerCreator;
import client.RemoteAdManager;
import client.RequestData;

import java.util.Date;

import listeners.AdLoadListener;

import logging.AdLog;

import app.startup.ScreenCallbacks;

import tasks.LoadTask;

import util.Checks;

import values.UninitializedValue;

/**
 * Holds at most one app open ad, loaded when the stored Gg has a non-empty getApp_open() value,
 * and shown over the current activity.
 */
public final class AppOpenManager {
    public AppOpen ad;
    public final NextGenApp app;
    public DismissListener callback;
    public AdLoadListener listener;
    public boolean loading;
    public long loadTime;
    public boolean showing;
    public final AdPrefs storage;

    public AppOpenManager(NextGenApp nextGenApp) {
        Checks.checkParameter(nextGenApp, "nextGenApp");
        this.app = nextGenApp;
        this.storage = AdsHelper.getPrefs(nextGenApp);
    }

    public final void loadAd() {
        // The key is built from the class name, so renaming Gg changes where the record is read
        // from.
        String key = "KEY_AD_NETWORK_".concat(Gg.class.getName());
        AdPrefs adPrefs = this.storage;
        String stored = adPrefs.read(key);
        // A missing or empty stored string gives a null Gg.
        Gg gg = (Gg) (stored != null && stored.length() > 0 ? adPrefs.converter.decode(Gg.class, stored) : null);
        int i = 0;
        // A request is made only when no fresh ad is held and the id is non-empty.
        if (!isAdAvailable() && gg != null) {
            String app_open = gg.getApp_open();
            if (app_open != null) {
                i = app_open.length();
            }
            if (!(i == 0)) {
                // loading prevents overlapping requests. AppOpenLoadCallback clears it on either
                // load result.
                if (!this.loading) {
                    this.loading = true;
                    AppOpenLoadCallback appOpenLoadCallback = new AppOpenLoadCallback(this);
                    RequestBuilder requestBuilder = new RequestBuilder(17);
                    LoadRequest loadRequest = new LoadRequest(requestBuilder);
                    String appOpenId = gg.getApp_open();
                    Checks.checkNotNull(appOpenId);
                    NextGenApp context = this.app;
                    Conditions.notNull(context, "Context cannot be null.");
                    // Both checks must pass before anything is loaded; loadAd has to run on the
                    // main thread.
                    Conditions.onMainThread("#008 Must be called on the main UI thread.");
                    jc_2.a(context);
                    // when enabled, loading is handed off to a background executor
                    if (((Boolean) id_2.d.l()).booleanValue() && ((Boolean) ClientConfig.instance.flags.get(jc_2.K8)).booleanValue()) {
                        // The request result arrives later through appOpenLoadCallback, so this
                        // returns at once.
                        bp.b.execute(new LoadTask(context, appOpenId, loadRequest, appOpenLoadCallback, 3, 0));
                        return;
                    } else {
                        RequestData requestData = loadRequest.requestData;
                        vi_2 adapterCreator = new vi_2();
                        try {
                            zzq adSize = zzq.f();
                            ManagerCreator creator = new ManagerCreator(ClientApi.instance.factory, context, adSize, appOpenId, adapterCreator);
                            RemoteAdManager adManager = (RemoteAdManager) creator.create(context, false);
                            if (adManager != null) {
                                adManager.setLoadCallback(new y8_2(appOpenLoadCallback, appOpenId));
                                adManager.loadAd(UninitializedValue.toRequestParcel(context, requestData));
                                return;
                            }
                            return;
                        } catch (RemoteException e) {
                            AdLog.error("#007 Could not call remote method.", e);
                            return;
                        }
                    }
                } else {
                    return;
                }
            }
        }
        // Reached when a fresh ad is held, Gg is null, or the id is empty. With an id and a fresh
        // ad, the listener gets onPolicyChecked; without an id it gets onFinished.
        String app_open2 = gg == null ? null : gg.getApp_open();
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
        // 4 * 3600000 ms is 14,400,000 ms. An ad loaded 3h59m ago still counts; one loaded exactly
        // four hours ago does not.
        return this.ad != null && new Date().getTime() - this.loadTime < 4 * 3600000;
    }

    public final void showAdIfAvailable() {
        // Shows only when not already showing, the ad is fresh and an activity is known. Otherwise
        // it falls through to loadAd, which may load or notify the listener.
        if (!this.showing && isAdAvailable() && this.app.currentActivity != null) {
            FullScreenCallback fullScreenCallback = new FullScreenCallback(this, 0);
            long currentTime = new Date().getTime();
            AdPrefs adPrefs = this.storage;
            // The show time is recorded at the call, before show runs, whether or not the ad later
            // appears.
            adPrefs.prefs.edit().putLong("key_Last_Show_Time_AppOpenTime", currentTime).apply();
            // The callback is attached before show so the showed and dismissed events reach this
            // manager.
            AppOpen appOpenAd = this.ad;
            Checks.checkNotNull(appOpenAd);
            ((z8_2) appOpenAd).b.c = fullScreenCallback;
            AppOpen appOpenAd2 = this.ad;
            Checks.checkNotNull(appOpenAd2);
            Activity activity = this.app.currentActivity;
            Checks.checkNotNull(activity);
            appOpenAd2.show(activity);
            return;
        }
        loadAd();
    }
}
