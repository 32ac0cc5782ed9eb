/*
 * Resolves a theme into three colours for a filled native ad view and holds static helpers for
 * filling it. prepare must run before apply, which copies the fields onto whichever container and
 * text views the inflated layout has; toBitmap turns the ad's image into a bitmap and
 * tintFromImage colours the media area from it.
 */
package nativead;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.abnteam.karaokeofflinesinglyrics.R;
import com.google.android.gms.ads.nativead.NativeAd;

import adstyle.AdTheme;

/**
 * Colours of a filled native ad view for its theme, and the helpers the native ad views share.
 */
public final class NativeAdStyle {
    /**
     * These stay 0, fully transparent, until prepare runs, so calling apply before prepare would
     * hide the texts.
     */
    public int backgroundColor;
    public int primaryTextColor;
    public int secondaryTextColor;

    public final void prepare(Context context, AdTheme adTheme) {
        boolean dark = adTheme == AdTheme.Dark;
        // Dark and light swap the same two greys between background and primary text, so the text
        // contrasts with its background in either theme.
        this.backgroundColor = ContextCompat.getColor(context, dark ? R.color.md_grey_800 : R.color.md_grey_200);
        this.primaryTextColor = ContextCompat.getColor(context, dark ? R.color.md_grey_200 : R.color.md_grey_800);
        this.secondaryTextColor = ContextCompat.getColor(context, R.color.md_grey_500);
    }

    /**
     * Views the layout lacks are skipped.
     */
    public static void apply(View adView, NativeAdStyle style) {
        View container = adView.findViewById(R.id.native_ad_container);
        if (container != null) {
            container.setBackgroundColor(style.backgroundColor);
        }
        // A null or non-text view fails the instanceof test in setTextColor and is skipped.
        setTextColor(adView.findViewById(R.id.primary), style.primaryTextColor);
        setTextColor(adView.findViewById(R.id.secondary), style.secondaryTextColor);
        setTextColor(adView.findViewById(R.id.body), style.secondaryTextColor);
    }

    private static void setTextColor(View view, int color) {
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(color);
        }
    }

    public static Bitmap toBitmap(Drawable drawable) {
        // The drawable's own bitmap is returned, not a copy.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without an intrinsic size report -1, and createBitmap refuses sizes below 1,
        // so such a drawable is drawn into a 1x1 bitmap.
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * The store is shown in the secondary line only when the ad names a store and no advertiser.
     */
    public static boolean shouldShowStore(NativeAd nativeAd) {
        return !TextUtils.isEmpty(nativeAd.getStore()) && TextUtils.isEmpty(nativeAd.getAdvertiser());
    }

    /**
     * Tints the media container with the image's main colour once the palette is ready.
     */
    public static void tintFromImage(Bitmap bitmap, View container) {
        // Palette runs asynchronously and the listener fires later; with no dominant swatch, the
        // fallback 0 leaves the container transparent.
        new androidx.palette.graphics.Palette.Builder(bitmap).generate(palette -> {
            if (palette != null && container != null) {
                container.setBackgroundColor(palette.getDominantColor(0));
            }
        });
    }
}
