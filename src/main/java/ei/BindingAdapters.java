package ei;

import android.view.View;

import nativead.NativeAdStyle;

/**
 * The native ad styling under the name NativeAdView2 calls it by; the work is NativeAdStyle's.
 */
public final class BindingAdapters {

    private BindingAdapters() {
    }

    public static void applyStyler(View adView, NativeAdStyle styler) {
        NativeAdStyle.apply(adView, styler);
    }
}
