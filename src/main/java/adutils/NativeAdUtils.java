package adutils;

import com.google.android.gms.ads.nativead.NativeAd;

import nativead.NativeAdStyle;

/**
 * The native ad check under the name NativeAdBannerView calls it by; NativeAdStyle holds the rule.
 */
public final class NativeAdUtils {

    private NativeAdUtils() {
    }

    public static boolean shouldShowStore(NativeAd nativeAd) {
        return NativeAdStyle.shouldShowStore(nativeAd);
    }
}
