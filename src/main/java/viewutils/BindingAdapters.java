package viewutils;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import nativead.NativeAdStyle;

/**
 * The native ad view helpers under the names NativeAdBannerView calls them by; the work is
 * NativeAdStyle's.
 */
public final class BindingAdapters {

    private BindingAdapters() {
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        return NativeAdStyle.toBitmap(drawable);
    }

    public static void applyNativeAdStyle(View adView, NativeAdStyle style) {
        NativeAdStyle.apply(adView, style);
    }
}
