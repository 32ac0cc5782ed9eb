package app.ads.nativead;

import ads.AdPrefs;

import adstyle.AdSize;
import adstyle.AdTheme;

import adutils.NativeAdUtils;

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

import b8.a0_2;

import com.abnteam.karaokeofflinesinglyrics.R;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.h3_2;
import com.google.android.gms.internal.ads.wf_2;
import com.google.android.gms.internal.ads.wk_2;
import com.google.android.gms.internal.ads.zzbdz;
import com.ixbevia.nextlibabc.data.model.AdType;
import com.ixbevia.nextlibabc.data.model.sub.AppInfo;
import com.ixbevia.nextlibabc.data.model.sub.Gg;

import app.core.t0_2;

import f2.l_2;

import g8.d_2;

import java.util.Objects;

import nativead.BaseNativeAdView;

import t7.e_2;
import t7.f_2;

import viewutils.BindingAdapters;

public final class NativeAdBannerView extends BaseNativeAdView {
    public static final int MODE_DEFAULT = 0;
    public e_2 adLoader;
    public d_2 nativeAd;

    public NativeAdBannerView(AdSize adSize, AdTheme adTheme, Context context) {
        super(adSize, adTheme, context);
    }

    @Override
    public final void loadAd() {
        // The placement id is read from the stored Gg config and differs by ad size.
        t7.d_2 builder = new t7.d_2(getContext(), getAdPlacementId());
        try {
            builder.b.p1(new zzbdz(4, false, -1, false, 1, null, false, 0, 0, false));
        } catch (RemoteException e) {
            a0_2.k("Failed to specify native ad options", e);
        }
        builder.b(new l_2(this, 3));
        builder.c(new NativeAdLoadListener(this));
        // Kept in a field so isAdLoading can ask this loader whether a request is still running.
        adLoader = builder.a();
        f_2 adLoaderOptions = new f_2(new t0_2(17));
        adLoader.a(adLoaderOptions);
    }

    // Ads are allowed only when enabled for this size and the app is marked live.
    @Override
    public final boolean isAdLoaded() {
        AdPrefs nextGenSharePreferenceUtils = getNextGenSharePreferenceUtils();
        sa.e_2.g(nextGenSharePreferenceUtils);
        String ggJson = nextGenSharePreferenceUtils.getString("KEY_AD_NETWORK_".concat(Gg.class.getName()));
        // A missing or empty stored JSON yields null, and a null gg makes this method return
        // false.
        Gg gg = (Gg) (ggJson != null && ggJson.length() > 0
                ? nextGenSharePreferenceUtils.jsonConverter.fromJson(Gg.class, ggJson) : null);
        AdPrefs appInfoPrefs = getNextGenSharePreferenceUtils();
        sa.e_2.g(appInfoPrefs);
        String appInfoJson = appInfoPrefs.getString("KEY_AD_NETWORK_".concat(AppInfo.class.getName()));
        AppInfo appInfo = (AppInfo) (appInfoJson != null && appInfoJson.length() > 0
                ? appInfoPrefs.jsonConverter.fromJson(AppInfo.class, appInfoJson) : null);
        // Small uses the native-banner flag; every other size uses the native flag.
        if (gg != null &&
                ((this.getAdSize() != AdSize.Small && gg.isNativeEnable())
                        || (this.getAdSize() == AdSize.Small && gg.isNativeBannerEnable()))) {
            // MODE_DEFAULT + 1 is 1, so only live == 1 allows ads; 0 or any other value returns
            // false, as does a missing AppInfo.
            return appInfo != null && appInfo.getLive() == MODE_DEFAULT + 1;
        }

        return false;
    }

    @Override
    public final boolean isAdLoading() {
        // Stays false when loadAd has not yet created a loader or when the remote query throws.
        boolean isLoading = false;
        if (adLoader != null) {
            e_2 adLoader = this.adLoader;

            sa.e_2.g(adLoader);
            boolean isLoading1;
            try {
                isLoading1 = adLoader.b.c0();
            } catch (RemoteException e) {
                a0_2.k("Failed to check if ad is loading.", e);
                isLoading1 = false;
            }
            if (isLoading1) {
                isLoading = true;
            }
        }
        return isLoading;
    }

    @Override
    public final void refreshAd() {
        // Does nothing while nativeAd is null.
        if (nativeAd != null) {
            // Clears the previous layout so repeated refreshes do not stack ad views.
            removeAllViews();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            // Picks the layout by enum position: 0 is the recycler banner, 1 is adaptive, any
            // other is rectangle. Reordering AdSize changes this mapping.
            int ordinal = getAdSize().ordinal();
            View adView = inflater.inflate(
                    ordinal == 0 ?
                            R.layout.item_admob_native_banner_in_recycler_view :
                            ordinal == 1 ? R.layout.item_admob_native_adaptive_view : R.layout.item_admob_native_rectangle_view,
                    null, false
            );
            // -2 is WRAP_CONTENT and -1 is MATCH_PARENT, so Small wraps its height and other sizes
            // fill the parent.
            addView(adView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getAdSize() == AdSize.Small ? -2 : -1));
            NativeAdView nativeAdView = adView.findViewById(R.id.nativeAdView);
            populateNativeAdView(nativeAd, nativeAdView, getAdSize() == AdSize.Small, getAdTheme());
        }
    }

    private void populateNativeAdView(d_2 nativeAd, NativeAdView adView, boolean isSmallNative, AdTheme adTheme) {
        String advertiser = null;
        String body = null;
        String call_to_action = null;
        String headline = null;
        String price = null;
        Double star = null;
        String store = null;

        // Each binder call is guarded on its own, so one failing field becomes null without losing
        // the others.
        wf_2 nativeAdBinder = ((wk_2) nativeAd).a;
        try {
            store = nativeAdBinder.r0();
        } catch (RemoteException e) {
            a0_2.h("", e);
            store = null;
        }
        try {
            advertiser = nativeAdBinder.f0();
        } catch (RemoteException e) {
            a0_2.h("", e);
            advertiser = null;
        }
        headline = nativeAd.b();
        try {
            call_to_action = nativeAdBinder.i0();
        } catch (RemoteException e) {
            a0_2.h("", e);
            call_to_action = null;
        }
        try {
            double rating = nativeAdBinder.k();
            // A rating of -1 means the ad has no star rating.
            star = rating == -1.0 ? null : Double.valueOf(rating);
        } catch (RemoteException e) {
            a0_2.h("", e);
            star = null;
        }
        try {
            price = nativeAdBinder.p0();
        } catch (RemoteException e) {
            a0_2.h("", e);
            price = null;
        }

        // Locate the view that will hold the headline, set its text, and register it
        // as the NativeAdView's headline view.
        TextView primary = adView.findViewById(R.id.primary);
        RatingBar ratingBar = adView.findViewById(R.id.ratingBar);
        TextView cta = adView.findViewById(R.id.cta);
        ImageView icon = adView.findViewById(R.id.native_ad_icon_image);
        // The icon view is registered even when the ad has no icon; it is hidden below in that
        // case.
        adView.setIconView(icon);

        adView.setCallToActionView(cta);
        adView.setHeadlineView(primary);

        primary.setText(headline);
        cta.setText(call_to_action);

        // Show the star rating if available.
        if (star != null && star > 0) {
            ratingBar.setVisibility(VISIBLE);
            ratingBar.setRating(star.floatValue());
            adView.setStarRatingView(ratingBar);
        } else {
            ratingBar.setVisibility(GONE);
        }

        // Without an icon image the icon view is hidden instead of left empty.
        if (((wk_2) nativeAd).c != null) {
            icon.setVisibility(VISIBLE);
            icon.setImageDrawable(((wk_2) nativeAd).c.b);
        } else {
            icon.setVisibility(GONE);
        }

        TextView secondary = adView.findViewById(R.id.secondary);
        if (isSmallNative) {
            // Native Banner Layout
        } else {
            // Native Rectangle Layout

            body = nativeAd.a();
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
            g8.b_2 mediaView = new g8.b_2(adView.getContext());

            // With no container the media view is still created but never attached.
            if (mediaViewContainer != null) {
                mediaViewContainer.addView(mediaView, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                ));
            }

            // The media view is registered only when the ad has media content.
            if (nativeAd.c() != null) {
                // Fill the MediaView with the ad's media content
                mediaView.setMediaContent(nativeAd.c());
                adView.setMediaView(mediaView);

                if (nativeAd.c().a() != null) {
                    Drawable drawableOfImage = Objects.requireNonNull(nativeAd.c().a());

                    Bitmap bitmapOfImage = BindingAdapters.drawableToBitmap(drawableOfImage);

                    // Process the image asynchronously and update the ad view with the result
                    new g4.e_2(bitmapOfImage).b(new androidx.fragment.app.d_2(adView, 24, mediaViewContainer));
                }

            }

        }

        if (isSmallNative) {
            // The small layout has no media slot, so any media view registration is cleared.
            adView.setMediaView(null);
        }

        // The secondary line shows one asset in this order: store, then advertiser, then price,
        // else empty text. That view is registered only as the asset it shows.
        if (isSmallNative) {
            if (NativeAdUtils.shouldShowStore(nativeAd)) {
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
            if (NativeAdUtils.shouldShowStore(nativeAd)) {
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
        h3_2 themeHelper = new h3_2(3);
        // Colors and styles come from the given theme and are applied to the whole populated ad
        // view.
        themeHelper.a(adView.getContext(), adTheme);

        // Apply the style to the ad view
        BindingAdapters.applyNativeAdStyle(adView, themeHelper);

        // Register the native ad with the populated view.
        adView.setNativeAd(nativeAd);
    }

    @Override
    public String getAdPlacementId() {
        AdPrefs prefs = getNextGenSharePreferenceUtils();
        sa.e_2.g(prefs);
        String ggJson = prefs.getString("KEY_AD_NETWORK_".concat(Gg.class.getName()));
        Gg gg = (Gg) (ggJson != null && ggJson.length() > 0 ? prefs.jsonConverter.fromJson(Gg.class, ggJson) : null);

        // Small uses the native-banner id and other sizes use the native id; the stored Gg config
        // and the id for the chosen size must both exist.
        if (getAdSize() == AdSize.Small) {
            sa.e_2.g(gg);
            String nativeBannerAds = gg.getNativeBannerAds();
            sa.e_2.g(nativeBannerAds);
            return nativeBannerAds;
        } else {
            sa.e_2.g(gg);
            String nativeAds = gg.getNativeAds();
            sa.e_2.g(nativeAds);
            return nativeAds;
        }
    }

    @Override
    public AdType getAdType() {
        // Always Admob, so failed loads from this view always count under
        // key_Count_Retry_Native_Admob.
        return AdType.Admob;
    }

}
