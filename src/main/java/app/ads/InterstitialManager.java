/*
 * Loads AdMob interstitials as an AdLoader. canLoad combines three stored configs, and loadAd
 * requests an ad with the Gg full unit id. The single load and dismissal callbacks are created
 * once per instance and reused for every request. They write the loaded ad back into
 * interstitialAd and report outcomes through onLoadResult and onAdResult.
 */
package app.ads;

import com.ixbevia.nextlibabc.app.NextGenApp;
import com.ixbevia.nextlibabc.data.model.AdType;
import com.ixbevia.nextlibabc.data.model.sub.AppInfo;
import com.ixbevia.nextlibabc.data.model.sub.Gg;
import com.ixbevia.nextlibabc.data.model.sub.among.AppAmong;

import ads.AdPrefs;

import ads2.AdLoader;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import kotlin.jvm.internal.Intrinsics;

public final class InterstitialManager extends AdLoader {
    public InterstitialAd interstitialAd;
    /**
     * Kind 1 selects the interstitial branch of FullScreenCallback.
     */
    public final FullScreenCallback dismissCallback = new FullScreenCallback(this, 1);
    public final InterstitialLoadCallback loadCallback = new InterstitialLoadCallback(this);

    public InterstitialManager(NextGenApp app) {
        super(app);
        Intrinsics.checkNotNullParameter(app, "app");
    }

    @Override
    public final AdType getAdType() {
        return AdType.Admob;
    }

    @Override
    public final boolean isStale() {
        // Returns true whenever an ad is held. The field is cleared on load failure, on dismissal
        // and on show failure.
        return this.interstitialAd != null;
    }

    @Override
    public final void loadAd() {
        String key = "KEY_AD_NETWORK_".concat(Gg.class.getName());
        AdPrefs adPrefs = this.adCache;
        String stored = adPrefs.getString(key);
        Gg gg = (Gg) (stored != null && stored.length() > 0 ? adPrefs.gson.fromJson(stored, Gg.class) : null);
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        AdRequest loadRequest = requestBuilder.build();
        // Precondition: a stored Gg with a non-null full id, which is the same condition canLoad
        // checks. Otherwise Intrinsics.checkNotNull throws NullPointerException.
        Intrinsics.checkNotNull(gg);
        String full = gg.getFull();
        Intrinsics.checkNotNull(full);
        InterstitialLoadCallback interstitialLoadCallback = this.loadCallback;
        InterstitialAd.load(this.app, full, loadRequest, interstitialLoadCallback);
    }

    @Override
    public final boolean canLoad() {
        AdPrefs adPrefs = this.adCache;
        boolean z = false;
        String storedGg = adPrefs.getString("KEY_AD_NETWORK_".concat(Gg.class.getName()));
        Gg gg = (Gg) (storedGg != null && storedGg.length() > 0 ? adPrefs.gson.fromJson(storedGg, Gg.class) : null);
        String storedAmong = adPrefs.getString("KEY_AD_NETWORK_".concat(AppAmong.class.getName()));
        AppAmong among = (AppAmong) (storedAmong != null && storedAmong.length() > 0 ? adPrefs.gson.fromJson(storedAmong, AppAmong.class) : null);
        String storedInfo = adPrefs.getString("KEY_AD_NETWORK_".concat(AppInfo.class.getName()));
        AppInfo info = (AppInfo) (storedInfo != null && storedInfo.length() > 0 ? adPrefs.gson.fromJson(storedInfo, AppInfo.class) : null);
        CharSequence full = gg == null ? null : gg.getFull();
        // All five conditions must hold: a non-empty full id, among.getGg() > 0, info.getLive() ==
        // 1, and gg.getEnable() == 1, with each config present. For example, enable = 1 and full =
        // "x" with among.getGg() == 0 returns false.
        if (!(full == null || full.length() == 0 || among == null || among.getGg() <= 0 || info == null || info.getLive() != 1)) {
            if (gg != null && gg.getEnable() == 1) {
                z = true;
            }
        }
        return z;
    }
}
