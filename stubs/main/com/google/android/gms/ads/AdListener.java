// Stand-in for the AdMob SDK (not served): listener of an AdLoader's load result.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
