/*
 * Shows one AppLovin MAX native ad inside this view, laid out according to the card's AdSize. The
 * flow runs in three steps. loadAd builds a loader and a view binder for the chosen layout.
 * NativeAdListener then stores the returned view and ad in nativeAdView and loadedAd and reports
 * through handleLoadResult. Finally refreshAd attaches that view, fills the icon and main image,
 * and applies NativeAdStyle. Ad unit ids and the enabled flags both come from a MaxBid config
 * stored as JSON in AdPrefs, and getAdPlacementId and loadAd throw when it is absent.
 */
package app.nativead;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.abnteam.karaokeofflinesinglyrics.R;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.ixbevia.nextlibabc.data.model.AdType;
import com.ixbevia.nextlibabc.data.model.sub.MaxBid;

import java.util.Objects;

import ads.AdPrefs;

import adstyle.AdSize;
import adstyle.AdTheme;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import nativead.BaseNativeAdView;
import nativead.NativeAdStyle;

/**
 * NativeAdCard - native ad view backed by AppLovin MAX.
 */
public final class NativeAdCard extends BaseNativeAdView {
    public static final int INITIAL_STATE = 0;

    /**
     * Set by NativeAdListener on a successful load; refreshAd needs both this and loadedAd to be
     * non-null.
     */
    public MaxNativeAdView nativeAdView;
    /**
     * Created anew on each loadAd call; the listener also uses it to destroy a replaced or failed
     * ad.
     */
    public MaxNativeAdLoader nativeAdLoader;
    public MaxAd loadedAd;
    /**
     * Picasso keeps only a weak reference to a Target, so this field holds the target until its
     * callback fires.
     */
    private MainImageTarget mainImageTarget;

    public NativeAdCard(AdSize adSize, AdTheme adTheme, Context context) {
        super(adSize, adTheme, context);
    }

    @Override
    public String getAdPlacementId() {
        AdPrefs nextGenSharePreferenceUtils = getNextGenSharePreferenceUtils();
        Objects.requireNonNull(nextGenSharePreferenceUtils);
        // The config is read fresh on each call, from a key formed by prefixing the MaxBid class
        // name.
        String json = nextGenSharePreferenceUtils.getString("KEY_AD_NETWORK_".concat(MaxBid.class.getName()));
        // A missing or empty string yields null, and the requireNonNull below then throws a
        // NullPointerException instead of returning an id.
        MaxBid adNetworkData = json != null && json.length() > 0
                ? (MaxBid) nextGenSharePreferenceUtils.gson.fromJson(json, MaxBid.class) : null;
        // Small cards use the native banner unit, and every other size uses the standard native
        // unit.
        if (getAdSize() == AdSize.Small) {
            Objects.requireNonNull(adNetworkData);
            String nativeBannerAds = adNetworkData.getNativeBannerAds();
            Objects.requireNonNull(nativeBannerAds);
            return nativeBannerAds;
        } else {
            Objects.requireNonNull(adNetworkData);
            String nativeAds = adNetworkData.getNativeAds();
            Objects.requireNonNull(nativeAds);
            return nativeAds;
        }
    }

    @Override
    public AdType getAdType() {
        return AdType.Max;
    }

    @Override
    public boolean isAdLoading() {
        // Always false, whatever state the loader is in.
        return false;
    }

    @Override
    public void loadAd() {
        // getAdPlacementId throws if the MaxBid config is missing, so in that case no loader is
        // created and the fields keep their old values.
        nativeAdLoader = new MaxNativeAdLoader(getAdPlacementId(), getContext());
        nativeAdLoader.setNativeAdListener(new NativeAdListener(this));
        MaxNativeAdLoader maxNativeAdLoader = nativeAdLoader;
        Objects.requireNonNull(maxNativeAdLoader);

        // Specify any additional native ad view binder properties like ad options, media content
        // view, etc.
        int layoutResId;
        // Small maps to the small layout and Medium to the medium adaptive layout; any other size
        // falls to the rectangle layout.
        switch (getAdSize()) {
            case Small:
                layoutResId = R.layout.native_layout_small;
                break;
            case Medium:
                layoutResId = R.layout.native_layout_medium_adaptive;
                break;
            default:
                layoutResId = R.layout.native_layout_rectangle_adaptive;
                break;
        }

        MaxNativeAdViewBinder.Builder builder =
                new MaxNativeAdViewBinder.Builder(layoutResId)
                        .setTitleTextViewId(R.id.primary)
                        .setAdvertiserTextViewId(R.id.secondary)
                        .setIconImageViewId(R.id.native_ad_icon_image)
                        .setOptionsContentViewGroupId(R.id.ad_options_view)
                        .setCallToActionButtonId(R.id.cta);

        // Only non-Small layouts bind a media container, and only Medium also binds body text.
        // Small binds just the title, advertiser, icon, options and call to action.
        if (getAdSize() != AdSize.Small) {
            builder.setMediaContentViewGroupId(R.id.myLayoutMediaViewContainer);
            if (getAdSize() == AdSize.Medium) {
                builder.setBodyTextViewId(R.id.body);
            }
        }

        // The load is asynchronous: its result arrives in NativeAdListener, which stores the view
        // passed to its callback.
        MaxNativeAdView maxNativeAdView = new MaxNativeAdView(builder.build(), getContext());
        // Load ads into the ad view.
        maxNativeAdLoader.loadAd(maxNativeAdView);
    }

    @Override
    public boolean isAdLoaded() {
        // Despite its name, this reports whether the stored config enables native ads for this
        // size (the native banner flag for Small, the native flag for others). It is false when
        // the config is absent and never looks at loadedAd.
        boolean isAdEnabled = false;
        AdPrefs nextGenSharePreferenceUtils = getNextGenSharePreferenceUtils();
        Objects.requireNonNull(nextGenSharePreferenceUtils);
        String json = nextGenSharePreferenceUtils.getString("KEY_AD_NETWORK_".concat(MaxBid.class.getName()));
        MaxBid adNetworkData = json != null && json.length() > 0
                ? (MaxBid) nextGenSharePreferenceUtils.gson.fromJson(json, MaxBid.class) : null;
        if (adNetworkData != null) {
            if ((getAdSize() != AdSize.Small) && adNetworkData.isNativeEnable()) isAdEnabled = true;
            else if ((getAdSize() == AdSize.Small) && adNetworkData.isNativeBannerEnable())
                isAdEnabled = true;
        }
        return isAdEnabled;
    }


    @Override
    public void refreshAd() {
        // refreshAd must follow a successful load. Without a stored ad and view it reports failure
        // through handleLoadResult(false) and leaves existing children in place.
        if (loadedAd == null || nativeAdView == null) {
            handleLoadResult(false);
            return;
        }

        // Remove the current ad view from its parent and add the new one
        removeAllViews();  // Remove all children to make sure old ad view is gone

        // Add the new native ad view
        AdSize maxAdSize = getAdSize();
        // Small cards wrap their content height while larger ones fill the parent's height; the
        // removeAllViews just before leaves this ad view as the only child.
        addView(nativeAdView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (maxAdSize == AdSize.Small ? LayoutParams.WRAP_CONTENT : LayoutParams.MATCH_PARENT)));

        // Update ad details
        FrameLayout myLayoutMediaViewContainer = nativeAdView.findViewById(R.id.myLayoutMediaViewContainer);
        ImageView iconContentView = nativeAdView.findViewById(R.id.native_ad_icon_image);

        // Icon handling has three cases: a ready drawable just makes the view visible, a URI alone
        // is fetched by Picasso, and with neither the icon is hidden.
        Drawable iconDrawable = loadedAd.getNativeAd().getIcon() != null ? loadedAd.getNativeAd().getIcon().getDrawable() : null;
        if (iconDrawable != null) {
            iconContentView.setVisibility(View.VISIBLE);
        } else if (loadedAd.getNativeAd().getIcon() != null &&
                loadedAd.getNativeAd().getIcon().getUri() != null) {
            Picasso.get().load(loadedAd.getNativeAd().getIcon().getUri()).into(iconContentView);
            iconContentView.setVisibility(VISIBLE);
        } else {
            iconContentView.setVisibility(GONE);
        }

        // Styling for the card's theme runs after the view is attached and before the main image
        // is handled.
        NativeAdStyle binder = new NativeAdStyle();
        binder.prepare(getContext(), getAdTheme());
        NativeAdStyle.apply(nativeAdView, binder);

        // Small layouts bind no media container, so the main image is skipped for them.
        if (getAdSize() != AdSize.Small) {
            Drawable mainImageDrawable = loadedAd.getNativeAd().getMainImage() != null ? loadedAd.getNativeAd().getMainImage().getDrawable() : null;
            if (mainImageDrawable != null) {
                myLayoutMediaViewContainer.setVisibility(View.VISIBLE);
                // A ready drawable is converted to a bitmap synchronously, so the container can be
                // tinted at once.
                Bitmap mainImageBitmap = NativeAdStyle.toBitmap(loadedAd.getNativeAd().getMainImage().getDrawable());
                // Generate a palette from the main image for the media container
                NativeAdStyle.tintFromImage(mainImageBitmap, myLayoutMediaViewContainer);
            } else if (loadedAd.getNativeAd().getMainImage() != null &&
                    loadedAd.getNativeAd().getMainImage().getUri() != null) {
                final ImageView imageView = nativeAdView.findViewById(R.id.native_ad_main_image);
                // With only a URI the image loads asynchronously. The same holder drawable serves
                // as both placeholder and error image, and MainImageTarget tints the container
                // once the bitmap arrives.
                RequestCreator request = Picasso.get().load(loadedAd.getNativeAd().getMainImage().getUri());
                request.placeholder(R.drawable.ic_image_holder_big);
                request.error(R.drawable.ic_image_holder_big);
                mainImageTarget = new MainImageTarget(imageView, this, myLayoutMediaViewContainer);
                request.into(mainImageTarget);
                myLayoutMediaViewContainer.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.VISIBLE);
            } else {
                // With no image at all, the media container is hidden.
                myLayoutMediaViewContainer.setVisibility(View.GONE);
            }
        }
    }
}
