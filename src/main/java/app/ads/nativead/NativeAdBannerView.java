/*
 * Shows a Google Mobile Ads native ad inside this view, sized and themed by the AdSize and AdTheme
 * given to the constructor. loadAd builds an AdLoader whose unit id comes from the Gg config
 * stored in AdPrefs. The loaded ad is kept in nativeAd, and NativeAdLoadListener passes success or
 * failure to handleLoadResult. refreshAd draws only after an ad has arrived: it inflates a layout
 * that matches the size and fills it through populateNativeAdView, which binds the assets, applies
 * NativeAdStyle and registers the ad last. isAdLoaded and getAdPlacementId each decode the same
 * stored Gg JSON.
 */
package app.ads.nativead;

import ads.AdPrefs;

import adstyle.AdSize;
import adstyle.AdTheme;


import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.abnteam.karaokeofflinesinglyrics.R;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.ixbevia.nextlibabc.data.model.AdType;
import com.ixbevia.nextlibabc.data.model.sub.AppInfo;
import com.ixbevia.nextlibabc.data.model.sub.Gg;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import nativead.BaseNativeAdView;
import nativead.NativeAdStyle;


public final class NativeAdBannerView extends BaseNativeAdView {
    /**
     * Adding one gives 1, the only AppInfo live value for which isAdLoaded can return true.
     */
    public static final int MODE_DEFAULT = 0;
    public AdLoader adLoader;
    /**
     * Set by the forNativeAd callback in loadAd; refreshAd does nothing while it is still null.
     */
    public NativeAd nativeAd;

    public NativeAdBannerView(AdSize adSize, AdTheme adTheme, Context context) {
        super(adSize, adTheme, context);
    }

    @Override
    public final void loadAd() {
        // getAdPlacementId fails its null checks if no Gg config or unit id is stored, so that
        // config must be saved before loading.
        AdLoader.Builder builder = new AdLoader.Builder(getContext(), getAdPlacementId());
        builder.withNativeAdOptions(new NativeAdOptions.Builder().build());
        // The callback only keeps the ad; building and filling the views is left to refreshAd.
        builder.forNativeAd(ad -> this.nativeAd = ad);
        // The listener records a retry count on failure and reports either outcome through
        // handleLoadResult.
        builder.withAdListener(new NativeAdLoadListener(this));
        adLoader = builder.build();
        AdRequest adLoaderOptions = new AdRequest.Builder().build();
        adLoader.loadAd(adLoaderOptions);
    }

    // Ads are allowed only when enabled for this size and the app is marked live.
    @Override
    public final boolean isAdLoaded() {
        // The result comes from stored configuration, not from whether an ad is held in nativeAd.
        AdPrefs nextGenSharePreferenceUtils = getNextGenSharePreferenceUtils();
        Intrinsics.checkNotNull(nextGenSharePreferenceUtils);
        String ggJson = nextGenSharePreferenceUtils.getString("KEY_AD_NETWORK_".concat(Gg.class.getName()));
        // Absent or empty JSON leaves gg null, and the method then returns false without looking
        // at AppInfo.
        Gg gg = (Gg) (ggJson != null && ggJson.length() > 0
                ? nextGenSharePreferenceUtils.gson.fromJson(ggJson, Gg.class) : null);
        AdPrefs appInfoPrefs = getNextGenSharePreferenceUtils();
        Intrinsics.checkNotNull(appInfoPrefs);
        String appInfoJson = appInfoPrefs.getString("KEY_AD_NETWORK_".concat(AppInfo.class.getName()));
        AppInfo appInfo = (AppInfo) (appInfoJson != null && appInfoJson.length() > 0
                ? appInfoPrefs.gson.fromJson(appInfoJson, AppInfo.class) : null);
        // For example, a non-Small size with isNativeEnable true and AppInfo live 1 returns true,
        // while live 0 or a missing AppInfo returns false. A Small size looks only at
        // isNativeBannerEnable.
        if (gg != null &&
                ((this.getAdSize() != AdSize.Small && gg.isNativeEnable())
                        || (this.getAdSize() == AdSize.Small && gg.isNativeBannerEnable()))) {
            return appInfo != null && appInfo.getLive() == MODE_DEFAULT + 1;
        }

        return false;
    }

    @Override
    public final boolean isAdLoading() {
        // Stays false until loadAd has built a loader; after that it follows AdLoader.isLoading.
        boolean isLoading = false;
        if (adLoader != null) {
            AdLoader adLoader = this.adLoader;

            Intrinsics.checkNotNull(adLoader);
            boolean isLoading1;
            isLoading1 = adLoader.isLoading();
            if (isLoading1) {
                isLoading = true;
            }
        }
        return isLoading;
    }

    @Override
    public final void refreshAd() {
        if (nativeAd != null) {
            // Clears the previous layout so that repeated refreshes do not stack several ad views.
            removeAllViews();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            int ordinal = getAdSize().ordinal();
            // Ordinal 0 picks the banner layout, 1 the adaptive layout and any other ordinal the
            // rectangle layout.
            View adView = inflater.inflate(
                    ordinal == 0 ?
                            R.layout.item_admob_native_banner_in_recycler_view :
                            ordinal == 1 ? R.layout.item_admob_native_adaptive_view : R.layout.item_admob_native_rectangle_view,
                    null, false
            );
            // Height is -2 (WRAP_CONTENT) for Small and -1 (MATCH_PARENT) for every other size.
            addView(adView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getAdSize() == AdSize.Small ? -2 : -1));
            NativeAdView nativeAdView = adView.findViewById(R.id.nativeAdView);
            // Each inflated layout must contain a view with id nativeAdView, or
            // populateNativeAdView gets null.
            populateNativeAdView(nativeAd, nativeAdView, getAdSize() == AdSize.Small, getAdTheme());
        }
    }

    /**
     * Headline, call to action, rating and icon are bound for every size. Body and media are added
     * only when isSmallNative is false, then one secondary line is filled, the style is applied
     * and the ad is registered.
     */
    private void populateNativeAdView(NativeAd nativeAd, NativeAdView adView, boolean isSmallNative, AdTheme adTheme) {
        String advertiser = null;
        String body = null;
        String call_to_action = null;
        String headline = null;
        String price = null;
        Double star = null;
        String store = null;

        store = nativeAd.getStore();
        advertiser = nativeAd.getAdvertiser();
        headline = nativeAd.getHeadline();
        call_to_action = nativeAd.getCallToAction();
        star = nativeAd.getStarRating();
        price = nativeAd.getPrice();

        // Locate the view that will hold the headline, set its text, and register it
        // as the NativeAdView's headline view.
        TextView primary = adView.findViewById(R.id.primary);
        RatingBar ratingBar = adView.findViewById(R.id.ratingBar);
        TextView cta = adView.findViewById(R.id.cta);
        ImageView icon = adView.findViewById(R.id.native_ad_icon_image);
        adView.setIconView(icon);

        adView.setCallToActionView(cta);
        adView.setHeadlineView(primary);

        primary.setText(headline);
        cta.setText(call_to_action);

        // Show the star rating if available.
        if (star != null && star > 0) {
            ratingBar.setVisibility(VISIBLE);
            ratingBar.setRating(star.floatValue());
            // The rating view is registered only when it is shown, so a missing rating or one of 0
            // leaves it hidden and unregistered.
            adView.setStarRatingView(ratingBar);
        } else {
            ratingBar.setVisibility(GONE);
        }

        if (nativeAd.getIcon() != null) {
            icon.setVisibility(VISIBLE);
            icon.setImageDrawable(nativeAd.getIcon().getDrawable());
        } else {
            icon.setVisibility(GONE);
        }

        // Both layouts use this one view for store, advertiser or price text.
        TextView secondary = adView.findViewById(R.id.secondary);
        if (isSmallNative) {
            // Native Banner Layout
        } else {
            // Native Rectangle Layout

            body = nativeAd.getBody();
            // Either view may be absent from the inflated layout, so each is checked for null
            // before use.
            TextView bodyView = adView.findViewById(R.id.body);
            ViewGroup mediaViewContainer = adView.findViewById(R.id.myLayoutMediaViewContainer);

            if (bodyView != null) {
                bodyView.setText(body);
                adView.setBodyView(bodyView);
            }

            // Important: Clear out any old views from MediaViewContainer
            if (mediaViewContainer != null) {
                mediaViewContainer.removeAllViews();
            }

            // Create a MediaView and add it to the MediaViewContainer
            MediaView mediaView = new MediaView(adView.getContext());

            if (mediaViewContainer != null) {
                // A new MediaView is created on every call, which is why the container is emptied
                // first.
                mediaViewContainer.addView(mediaView, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                ));
            }

            // Without media content the new MediaView stays in the container but is not registered
            // with adView.
            if (nativeAd.getMediaContent() != null) {
                // Fill the MediaView with the ad's media content
                mediaView.setMediaContent(nativeAd.getMediaContent());
                adView.setMediaView(mediaView);

                if (nativeAd.getMediaContent().getMainImage() != null) {
                    Drawable drawableOfImage = Objects.requireNonNull(nativeAd.getMediaContent().getMainImage());

                    // The main image is turned into a bitmap so that NativeAdStyle can tint the
                    // media container from it.
                    Bitmap bitmapOfImage = NativeAdStyle.toBitmap(drawableOfImage);

                    // Process the image asynchronously and update the ad view with the result
                    NativeAdStyle.tintFromImage(bitmapOfImage, mediaViewContainer);
                }

            }

        }

        if (isSmallNative) {
            // Small layouts show no media, so no media view stays registered.
            adView.setMediaView(null);
        }

        if (isSmallNative) {
            // Priority is the store when NativeAdStyle.shouldShowStore allows it, then the
            // advertiser, then the price, else empty text. For example, no store, an empty
            // advertiser and a price shows the price.
            if (NativeAdStyle.shouldShowStore(nativeAd)) {
                adView.setStoreView(secondary);
                secondary.setText(store);
            } else if (!TextUtils.isEmpty(advertiser)) {
                adView.setAdvertiserView(secondary);
                secondary.setText(advertiser);
            } else if (!TextUtils.isEmpty(price)) {
                adView.setPriceView(secondary);
                secondary.setText(price);
            } else {
                secondary.setText("");
            }
        } else {
            // Same priority order as the Small branch above.
            if (NativeAdStyle.shouldShowStore(nativeAd)) {
                adView.setStoreView(secondary);
                secondary.setText(store);
            } else if (!TextUtils.isEmpty(advertiser)) {
                adView.setAdvertiserView(secondary);
                secondary.setText(advertiser);
            } else if (!TextUtils.isEmpty(price)) {
                adView.setPriceView(secondary);
                secondary.setText(price);
            } else {
                secondary.setText("");
            }
        }

        // Build the style for the ad theme
        NativeAdStyle themeHelper = new NativeAdStyle();
        // prepare must run before apply so that the style holds the theme's values.
        themeHelper.prepare(adView.getContext(), adTheme);

        // Apply the style to the ad view
        NativeAdStyle.apply(adView, themeHelper);

        // Register the native ad with the populated view.
        adView.setNativeAd(nativeAd);
    }

    @Override
    public String getAdPlacementId() {
        // The Gg JSON is decoded here on every call, the same way as in isAdLoaded.
        AdPrefs prefs = getNextGenSharePreferenceUtils();
        Intrinsics.checkNotNull(prefs);
        String ggJson = prefs.getString("KEY_AD_NETWORK_".concat(Gg.class.getName()));
        Gg gg = (Gg) (ggJson != null && ggJson.length() > 0 ? prefs.gson.fromJson(ggJson, Gg.class) : null);

        // Small uses the native banner unit id and every other size uses the native unit id. A
        // missing Gg or id fails the checks instead of returning null.
        if (getAdSize() == AdSize.Small) {
            Intrinsics.checkNotNull(gg);
            String nativeBannerAds = gg.getNativeBannerAds();
            Intrinsics.checkNotNull(nativeBannerAds);
            return nativeBannerAds;
        } else {
            Intrinsics.checkNotNull(gg);
            String nativeAds = gg.getNativeAds();
            Intrinsics.checkNotNull(nativeAds);
            return nativeAds;
        }
    }

    @Override
    public AdType getAdType() {
        // NativeAdLoadListener uses this name to build its retry-count key.
        return AdType.Admob;
    }

}
