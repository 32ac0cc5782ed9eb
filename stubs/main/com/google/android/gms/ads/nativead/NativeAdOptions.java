// Stand-in for the AdMob SDK (not served): options of a native ad request. The app uses the
// defaults, and the stand-in loader needs none.
package com.google.android.gms.ads.nativead;

public final class NativeAdOptions {
    private NativeAdOptions() {
    }

    public static final class Builder {
        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
