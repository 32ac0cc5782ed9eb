/*
 * Renders a native ad from an AdsModel into this view group. It picks a small, medium or rectangle
 * layout from the ad size, fills the text, rating, icon and banner, then applies theme styling.
 * loadAd marks the view as loaded and launches an AdsLoadJob in a main-dispatcher coroutine scope.
 * showAd, also reached through refreshAd, draws nothing while the adsModel field is null. Whether
 * the ad counts as loaded comes from a stored network setting, not from the model: native ads
 * count only when the saved MyAss JSON has nativeEnable equal to 1.
 */
package app.ads2;

import attributes.Services;

import ads.AdPrefs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.abnteam.karaokeofflinesinglyrics.R;
import com.ixbevia.nextlibabc.data.api.model.ads.AdsModel;
import com.ixbevia.nextlibabc.data.model.AdType;
import com.ixbevia.nextlibabc.data.model.sub.MyAss;


import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import nativead.BaseNativeAdView;
import nativead.NativeAdStyle;

import adstyle.AdSize;
import adstyle.AdTheme;

import qc.AdClickListener;
import qc.AdImageLoadedCallback;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class NativeAdView2 extends BaseNativeAdView {
    /**
     * Set to true by loadAd and never cleared in this class, so isAdLoading reports that a load
     * was started, not that an ad is ready.
     */
    public boolean loaded;
    /**
     * No method here assigns it; showAd returns without drawing while it is null.
     */
    public AdsModel adsModel;
    public final CoroutineScope scope;
    public final Services queue;
    /**
     * Holds the banner image target made in showAd so it stays referenced after showAd returns.
     * Each non-small render with a banner URL replaces it.
     */
    private AdImageLoadedCallback bannerTarget;

    public NativeAdView2(AdSize adSize, AdTheme adTheme, Context context) {
        super(adSize, adTheme, context);
        Intrinsics.checkNotNullParameter(adSize, "adSize");
        Intrinsics.checkNotNullParameter(adTheme, "adTheme");
        CompletableJob job = JobKt.Job((Job) null);
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
        // The scope runs on the main dispatcher with its own job, so coroutines launched by loadAd
        // run on the UI thread; the default dispatcher fetched above is not part of it.
        this.scope = CoroutineScopeKt.CoroutineScope(mainDispatcher.plus(job));
        this.queue = new Services(3);
    }

    @Override
    public final void loadAd() {
        this.loaded = true;
        AdsLoadJob loadJob = new AdsLoadJob(this);
        // The loaded flag is set before launching, so isAdLoading is already true while the job
        // runs.
        loadJob.launchIn(this.scope);
    }

    @Override
    public final boolean isAdLoaded() {
        return isAdEnabled();
    }

    public final boolean isAdEnabled() {
        AdPrefs prefs = getNextGenSharePreferenceUtils();
        Intrinsics.checkNotNull(prefs);
        // the ad network settings are stored as JSON under a key named after the config class
        String json = prefs.getString("KEY_AD_NETWORK_".concat(MyAss.class.getName()));
        MyAss ass = (MyAss) (json != null && json.length() > 0
                ? prefs.gson.fromJson(json, MyAss.class) : null);
        // Any nativeEnable other than 1, for example 0 or 2, leaves native ads disabled.
        if(ass != null && ass.getNativeEnable() == 1)
            return true;
        return false;
    }

    @Override
    public final boolean isAdLoading() {
        return isLoaded();
    }

    public final boolean isLoaded() {
        return this.loaded;
    }

    @Override
    public final void refreshAd() {
        showAd();
    }

    public final void showAd() {
        if(this.adsModel == null)
            return;

        // Earlier children are removed first, so repeated refreshAd calls replace the ad instead
        // of stacking layouts.
        this.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(this.getContext());
        int layoutId;
        // Ordinal 0 uses the small layout, 1 the medium adaptive one, and every other ordinal the
        // rectangle adaptive one.
        switch (this.getAdSize().ordinal()) {
            case 0: {
                layoutId = R.layout.native_layout_small;
                break;
            }
            case 1: {
                layoutId = R.layout.native_layout_medium_adaptive;
                break;
            }
            default: {
                layoutId = R.layout.native_layout_rectangle_adaptive;
            }
        }
        View adView = inflater.inflate(layoutId, null, false);
        // Width always fills the parent (-1). Height wraps content (-2) only for AdSize.Small and
        // otherwise fills the parent too.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, this.getAdSize() == AdSize.Small ? -2 : -1);
        this.addView(adView, layoutParams);
        Context context = adView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "nativeParentView.context");
        AdsModel ass = this.adsModel;
        Intrinsics.checkNotNull(ass);
        AdTheme adTheme = this.getAdTheme();
        boolean adSize = this.getAdSize() == AdSize.Small;
        Intrinsics.checkNotNullParameter(adTheme, "adTheme");
        TextView primaryText = (TextView)adView.findViewById(R.id.primary);
        View ratingView = adView.findViewById(R.id.ratingBar);
        Intrinsics.checkNotNullExpressionValue(ratingView, "adsLayout.findViewById(R.id.ratingBar)");
        RatingBar ratingBar = (RatingBar)ratingView;
        View actionButton = adView.findViewById(R.id.native_ad_icon_image);
        Intrinsics.checkNotNullExpressionValue(actionButton, "adsLayout.findViewById(R.id.native_ad_icon_image)");
        ImageView iconImgView = (ImageView)actionButton;
        View ctaView = adView.findViewById(R.id.cta);
        Intrinsics.checkNotNullExpressionValue(ctaView, "adsLayout.findViewById(R.id.cta)");
        TextView ctaText = (TextView)ctaView;

        // The icon is requested only for a non-empty URL; otherwise the image view keeps what the
        // layout gives it. The same placeholder drawable shows while loading and on failure.
        if(ass.getAdsIcon() != null && ass.getAdsIcon().length() > 0) {
            RequestCreator iconRequest = Picasso.get().load(ass.getAdsIcon());
            iconRequest.noFade();
            iconRequest.placeholder(R.drawable.ic_image_holder_thumb);
            iconRequest.error(R.drawable.ic_image_holder_thumb);
            iconRequest.into(iconImgView);
        }

        ratingBar.setRating(ass.getRate());
        ratingBar.setVisibility(View.VISIBLE);
        primaryText.setText(ass.randomTitle());
        ctaText.setText(ass.getActionButton());
        // Each clickable view gets its own AdClickListener with a distinct int: 0 for the
        // call-to-action text, 1 for the icon and 2 for the main image below.
        ctaText.setOnClickListener(new AdClickListener(context, 0, ass));
        iconImgView.setOnClickListener(new AdClickListener(context, 1, ass));

        // The small layout fills only the secondary line, always with a random description. Larger
        // layouts also get the main image, banner and body.
        if(adSize) {
            TextView secondaryTextView = (TextView)adView.findViewById(R.id.secondary);
            Intrinsics.checkNotNull(secondaryTextView);
            secondaryTextView.setText(ass.randomDes());
        } else {
            TextView secondaryTextView = (TextView)adView.findViewById(R.id.secondary);
            TextView bodyTextView = (TextView)adView.findViewById(R.id.body);
            View imgView = adView.findViewById(R.id.native_ad_main_image);
            Intrinsics.checkNotNullExpressionValue(imgView, "adsLayout.findViewById(R.id.native_ad_main_image)");
            ImageView mainImgView = (ImageView)imgView;
            mainImgView.setVisibility(View.VISIBLE);
            mainImgView.setOnClickListener(new AdClickListener(context, 2, ass));
            boolean isBannerEmpty = true;
            if(ass.getAdsFeatureBanner() != null && ass.getAdsFeatureBanner().length() != 0) {
                isBannerEmpty = false;
            }

            if(!isBannerEmpty) {
                RequestCreator bannerRequest = Picasso.get().load(ass.getAdsFeatureBanner());
                bannerRequest.error(R.drawable.ic_image_holder_big);
                bannerRequest.placeholder(R.drawable.ic_image_holder_big);
                bannerTarget = new AdImageLoadedCallback(mainImgView, context);
                bannerRequest.into(bannerTarget);
            }

            // The body view is optional, so a layout without R.id.body is skipped instead of
            // failing.
            if(bodyTextView != null) {
                bodyTextView.setText(ass.randomDes());
            }

            boolean isShortDesEmpty = true;
            if(ass.getShortDes() != null && !ass.getShortDes().isEmpty()) {
                isShortDesEmpty = false;
            }

            // Visibility of the secondary line depends on shortDes being non-empty, but the text
            // shown is still a random description.
            if(!isShortDesEmpty) {
                Intrinsics.checkNotNull(secondaryTextView);
                secondaryTextView.setVisibility(View.VISIBLE);
                secondaryTextView.setText(ass.randomDes());
            } else {
                Intrinsics.checkNotNull(secondaryTextView);
                secondaryTextView.setVisibility(View.GONE);
            }
        }

        // Styling runs last, after every view has its content.
        NativeAdStyle styler = new NativeAdStyle();
        styler.prepare(context, adTheme);
        NativeAdStyle.apply(adView, styler);
    }

    @Override
    public String getAdPlacementId() {
        return null;
    }

    @Override
    public AdType getAdType() {
        return AdType.Owner;
    }
}
