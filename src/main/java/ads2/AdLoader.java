/*
 * Decides when a subclass's loadAd may run for its ad type and records each outcome. maybeLoad
 * applies the gates; the subclass must then call onLoadResult, which clears the loading flag,
 * updates the failure count and stores the retry time in AdPrefs. onAdResult counts earned results
 * per type and passes each result to the listener.
 */
package ads2;

import ads.AdPrefs;

import cc.FinishCallback;

import com.ixbevia.nextlibabc.app.NextGenApp;
import com.ixbevia.nextlibabc.data.model.AdType;

import kotlin.jvm.internal.Intrinsics;

import ads.AdsHelper;

public abstract class AdLoader {
    public final NextGenApp app;
    public final AdPrefs adCache;
    public FinishCallback listener;
    public boolean loading;
    public long lastLoadTime;
    public int failCount;

    public AdLoader(NextGenApp nextGenApp) {
        Intrinsics.checkNotNullParameter(nextGenApp, "nextGenApp");

        app = nextGenApp;
        adCache = AdsHelper.getPrefs(app);
        // -1 makes the first age check in maybeLoad pass, since now minus -1 far exceeds 25
        // minutes.
        lastLoadTime = -1L;
    }

    public abstract AdType getAdType();
    public abstract boolean isStale();
    public abstract boolean canLoad();
    public abstract void loadAd();

    public final void maybeLoad() {
        if (!canLoad()) {
            return;
        }
        if (isStale()) {
            if (!isStale()) {
                return;
            }
            // When stale, a reload also needs more than 25 minutes (1,500,000 ms) since the last
            // successful load.
            if (!((System.currentTimeMillis() - lastLoadTime) > 25 * 60 * 1000)) return;
        }

        // back off after three failures
        if (failCount >=3) {
            long lastFail = adCache.getLastRetryTime(getAdType(), false);
            long timeSinceFailure = System.currentTimeMillis() - lastFail;
            long fiveMinutes = 5 * 60 * 1000;
            // A failure stored 2 minutes ago (120,000 ms) returns here; once 5 minutes (300,000
            // ms) have passed, the count is cleared and the load goes ahead.
            if (timeSinceFailure < fiveMinutes) return;

            // reset fail count after backoff
            failCount = 0;
        }

        // The flag stays true until onLoadResult runs, so repeated calls return here until the
        // subclass reports back.
        if (loading) return;
        loading = true;
        loadAd();
    }

    public final void onLoadResult(boolean success) {
        loading = false;
        if (success) {
            failCount = 0;
            lastLoadTime = System.currentTimeMillis();
            adCache.setLastRetryTime(getAdType(), false, -1L);
        } else {
            adCache.setLastRetryTime(getAdType(), false, System.currentTimeMillis());
            failCount++;
        }
    }

    public final void onAdResult(boolean earned) {
        if (earned) {
            adCache.setCountInType(getAdType(), adCache.getCountInType(getAdType()) + 1);
        }
        FinishCallback listener = this.listener;
        if (listener != null) {
            listener.onFinish(earned);
        }
    }
}
