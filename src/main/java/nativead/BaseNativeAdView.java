/*
 * An abstract LinearLayout base for native ad views: subclasses supply loading, refreshing, a
 * placement id and an AdType. The base stores size and theme and takes its preferences helper from
 * AdsHelper. handleLoadResult reports a load outcome to the listener and updates the retry state
 * stored under the ad type. getRetryCount reads the counter that a successful load resets to 0.
 */
package nativead;

import ads.AdPrefs;

import android.content.Context;
import android.widget.LinearLayout;

import com.ixbevia.nextlibabc.data.model.AdType;

import kotlin.jvm.functions.Function1;

import adstyle.AdSize;
import adstyle.AdTheme;

import kotlin.jvm.internal.Intrinsics;

import ads.AdsHelper;

public abstract class BaseNativeAdView extends LinearLayout {

    /**
     * Gets the load outcome in handleLoadResult. It may be null, in which case no one is told.
     */
    public Function1<Boolean, ?> onNativeLoadedResponse;
    public AdSize adSize;
    public AdTheme adTheme;
    /**
     * getRetryCount and handleLoadResult require this to be non-null: Intrinsics.checkNotNull
     * throws NullPointerException otherwise.
     */
    public AdPrefs nextGenSharePreferenceUtils;

    public BaseNativeAdView(
            AdSize adSize,
            AdTheme adTheme,
            Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(adSize, "adSize");
        Intrinsics.checkNotNullParameter(adTheme, "adTheme");
        this.adSize = AdSize.Small;
        this.adSize = adSize;
        this.adTheme = adTheme;
        this.nextGenSharePreferenceUtils = AdsHelper.getPrefs(context);
    }

    /**
     * Reads the retry counter kept under a key built from the ad type's name. For AdType.Admob the
     * key is key_Count_Retry_Native_Admob, and it defaults to 0 when unset.
     */
    public final int getRetryCount() {
        AdPrefs adPrefs = this.nextGenSharePreferenceUtils;
        Intrinsics.checkNotNull(adPrefs);
        AdType adType = this.getAdType();
        Intrinsics.checkNotNullParameter(adType, "adType");
        return adPrefs.prefs.getInt("key_Count_Retry_Native_" + adType.name(), 0);
    }

    public abstract void loadAd();

    public abstract boolean isAdLoaded();

    public abstract boolean isAdLoading();

    public abstract void refreshAd();

    public abstract String getAdPlacementId();

    public abstract AdType getAdType();

    /**
     * The listener is told first, before the prefs are written or refreshAd runs.
     */
    public final void handleLoadResult(boolean result) {
        // Copying the field into a local makes the null check and the call use the same listener.
        Function1<Boolean, ?> response = onNativeLoadedResponse;
        if (response != null) {
            response.invoke(result);
        }

        if (result) {
            // a successful load resets the retry counter and the retry time
            AdPrefs adPrefs = nextGenSharePreferenceUtils;
            Intrinsics.checkNotNull(adPrefs);
            AdType adType = this.getAdType();
            Intrinsics.checkNotNullParameter(adType, "adType");
            String key = "key_Count_Retry_Native_" + adType.name();
            // SharedPreferences.apply updates the in-memory value at once and writes to disk in
            // the background, so a following getRetryCount already sees 0.
            adPrefs.prefs.edit().putInt(key, 0).apply();
            adPrefs = nextGenSharePreferenceUtils;
            Intrinsics.checkNotNull(adPrefs);
            // On success, -1 is passed in place of a timestamp.
            adPrefs.setLastRetryTime(getAdType(), true, -1L);
            // Runs only after the counter and the retry time have been reset.
            this.refreshAd();
        } else {
            AdPrefs adPrefs = this.nextGenSharePreferenceUtils;
            Intrinsics.checkNotNull(adPrefs);
            // A failure records the current wall-clock time in milliseconds and leaves the counter
            // unchanged.
            adPrefs.setLastRetryTime(getAdType(), true, System.currentTimeMillis());
        }
    }

    public final AdPrefs getNextGenSharePreferenceUtils() {
        return this.nextGenSharePreferenceUtils;
    }

    public final Function1<Boolean, ?> getOnNativeLoadedResponse() {
        return this.onNativeLoadedResponse;
    }

    /**
     * Accepts null. After that, getRetryCount and handleLoadResult throw from their checkNotNull
     * calls.
     */
    public final void setNextGenSharePreferenceUtils(AdPrefs value) {
        this.nextGenSharePreferenceUtils = value;
    }

    public final void setOnNativeLoadedResponse(Function1<Boolean, ?> value) {
        this.onNativeLoadedResponse = value;
    }

    public final AdSize getAdSize() {
        return this.adSize;
    }

    public final void setAdSize(AdSize value) {
        // Rejects null, so adSize stays non-null once construction has checked it.
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.adSize = value;
    }

    public final AdTheme getAdTheme() {
        return this.adTheme;
    }

    public final void setAdTheme(AdTheme value) {
        // Rejects null, as setAdSize does.
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.adTheme = value;
    }
}
