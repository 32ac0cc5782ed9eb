// Stand-in for the AdMob SDK (not served): native ad loader. loadAd() delivers, on the main looper,
// a native ad with plain placeholder content (headline, body, call to action, advertiser, a plain
// icon and main image), first to the OnNativeAdLoadedListener and then to the AdListener. Nothing
// is fetched.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class AdLoader {
    private static final int ICON_SIZE_PX = 96;
    private static final int MEDIA_WIDTH_PX = 640;
    private static final int MEDIA_HEIGHT_PX = 360;

    private final String adUnitId;
    private final NativeAd.OnNativeAdLoadedListener nativeAdLoadedListener;
    private final AdListener adListener;
    private boolean loading;

    private AdLoader(Builder builder) {
        this.adUnitId = builder.adUnitId;
        this.nativeAdLoadedListener = builder.nativeAdLoadedListener;
        this.adListener = builder.adListener;
    }

    /**
     * The request is ignored and every load succeeds on the main looper, so onAdFailedToLoad is
     * never called, unlike the SDK, where a load can fail.
     */
    public void loadAd(AdRequest request) {
        loading = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            loading = false;
            NativeAd nativeAd = placeholderAd();
            if (nativeAdLoadedListener != null) {
                nativeAdLoadedListener.onNativeAdLoaded(nativeAd);
            }
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }

    public boolean isLoading() {
        return loading;
    }

    private NativeAd placeholderAd() {
        final Drawable iconDrawable = plainDrawable(0xFF9E9E9E, ICON_SIZE_PX, ICON_SIZE_PX);
        final Drawable mainImage = plainDrawable(0xFFBDBDBD, MEDIA_WIDTH_PX, MEDIA_HEIGHT_PX);
        final NativeAd.Image icon = new NativeAd.Image() {
            @Override
            public Drawable getDrawable() {
                return iconDrawable;
            }
        };
        final MediaContent mediaContent = () -> mainImage;
        return new NativeAd() {
            @Override
            public String getHeadline() {
                return "Placeholder ad";
            }

            @Override
            public String getBody() {
                return "Placeholder ad for unit " + adUnitId;
            }

            @Override
            public String getCallToAction() {
                return "Open";
            }

            @Override
            public String getAdvertiser() {
                return "Advertiser";
            }

            @Override
            public String getStore() {
                return null;
            }

            @Override
            public String getPrice() {
                return null;
            }

            @Override
            public Double getStarRating() {
                return null;
            }

            @Override
            public NativeAd.Image getIcon() {
                return icon;
            }

            @Override
            public MediaContent getMediaContent() {
                return mediaContent;
            }
        };
    }

    private static Drawable plainDrawable(int color, int width, int height) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setSize(width, height);
        return drawable;
    }

    public static class Builder {
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener nativeAdLoadedListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeAdLoadedListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        /**
         * The options are dropped here, whereas the SDK applies them to the ads it loads.
         */
        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
