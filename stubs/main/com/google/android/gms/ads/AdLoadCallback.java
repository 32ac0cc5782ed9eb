// Stand-in for the AdMob SDK (not served): the callback of a full-screen ad load (app-open,
// interstitial).
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
