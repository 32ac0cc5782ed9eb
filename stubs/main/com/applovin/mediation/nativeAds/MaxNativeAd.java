// Stand-in for the AppLovin MAX SDK (not served): the assets of a loaded native ad. MaxNativeAdLoader
// makes placeholder ones; MaxNativeAdView draws them.
package com.applovin.mediation.nativeAds;

import android.graphics.drawable.Drawable;
import android.net.Uri;

public class MaxNativeAd {
    /**
     * These four texts have no public getters here, unlike the SDK class, and only MaxNativeAdView
     * in this package reads them.
     */
    final String title;
    final String advertiser;
    final String body;
    final String callToAction;
    private final MaxNativeAdImage icon;
    private final MaxNativeAdImage mainImage;

    MaxNativeAd(String title, String advertiser, String body, String callToAction,
                MaxNativeAdImage icon, MaxNativeAdImage mainImage) {
        this.title = title;
        this.advertiser = advertiser;
        this.body = body;
        this.callToAction = callToAction;
        this.icon = icon;
        this.mainImage = mainImage;
    }

    public MaxNativeAdImage getIcon() {
        return icon;
    }

    public MaxNativeAdImage getMainImage() {
        return mainImage;
    }

    public static class MaxNativeAdImage {
        private final Drawable drawable;
        private final Uri uri;

        MaxNativeAdImage(Drawable drawable, Uri uri) {
            this.drawable = drawable;
            this.uri = uri;
        }

        public Drawable getDrawable() {
            return drawable;
        }

        public Uri getUri() {
            return uri;
        }
    }
}
