// Stand-in for the AppLovin MAX SDK (not served): native ad loader. loadAd(view) renders a native ad
// with plain placeholder content (title, advertiser, body, call to action, a plain icon and main
// image) into the view and reports it to the listener on the main looper. Nothing is fetched.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;

public class MaxNativeAdLoader {
    private static final int ICON_SIZE_PX = 96;
    private static final int MEDIA_WIDTH_PX = 640;
    private static final int MEDIA_HEIGHT_PX = 360;

    private final String adUnitId;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(MaxNativeAdView nativeAdView) {
        new Handler(Looper.getMainLooper()).post(() -> {
            final MaxNativeAd nativeAd = new MaxNativeAd(
                    "Placeholder ad",
                    "Advertiser",
                    "Placeholder ad for unit " + adUnitId,
                    "Open",
                    new MaxNativeAd.MaxNativeAdImage(plainDrawable(0xFF9E9E9E, ICON_SIZE_PX, ICON_SIZE_PX), null),
                    new MaxNativeAd.MaxNativeAdImage(plainDrawable(0xFFBDBDBD, MEDIA_WIDTH_PX, MEDIA_HEIGHT_PX), null));
            MaxAd ad = new MaxAd() {
                @Override
                public MaxNativeAd getNativeAd() {
                    return nativeAd;
                }
            };
            nativeAdView.render(nativeAd);
            if (listener != null) {
                listener.onNativeAdLoaded(nativeAdView, ad);
            }
        });
    }

    public void destroy(MaxAd ad) {
        // A placeholder ad holds no resources beyond its drawables, so there is nothing to release.
    }

    private static Drawable plainDrawable(int color, int width, int height) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setSize(width, height);
        return drawable;
    }
}
