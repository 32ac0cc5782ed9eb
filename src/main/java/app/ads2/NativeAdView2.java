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
import com.google.android.gms.internal.ads.AdViewStyler;
import com.ixbevia.nextlibabc.data.api.model.ads.AdsModel;
import com.ixbevia.nextlibabc.data.model.AdType;
import com.ixbevia.nextlibabc.data.model.sub.MyAss;

import ei.BindingAdapters;

import app.image.ImageLoader;
import app.image.ImageRequest;

import nativead.BaseNativeAdView;

import pc.AdSize;
import pc.AdTheme;

import qc.AdClickListener;
import qc.AdImageLoadedCallback;

import sa.CoroutineFactory;
import sa.RuntimeUtils;

import jobs.CoroutineJob;
import jobs.DispatcherRegistry;
import jobs.MainThreadDispatcher;
import jobs.ScopeFactory;

import yk.MainDispatcherProvider;
import yk.ScopedContext;

import zk.SchedulerDispatcher;

/**
 * Native ad view that fills itself from an AdsModel rather than from an ad network. The layout
 * depends on the AdSize given at construction.
 */
public final class NativeAdView2 extends BaseNativeAdView {
    public boolean loaded;
    public AdsModel adsModel;
    public final ScopedContext scope;
    public final Services queue;

    public NativeAdView2(AdSize adSize, AdTheme adTheme, Context context) {
        super(adSize, adTheme, context);
        RuntimeUtils.checkParameterNotNull(adSize, "adSize");
        RuntimeUtils.checkParameterNotNull(adTheme, "adTheme");
        CoroutineJob job = new CoroutineJob(null);
        SchedulerDispatcher defaultDispatcher = DispatcherRegistry.defaultDispatcher;
        MainThreadDispatcher mainDispatcher = MainDispatcherProvider.dispatcher;
        // Coroutines launched by this view run on the main dispatcher under their own job.
        this.scope = ScopeFactory.createScope(CoroutineFactory.combine(mainDispatcher, job));
        this.queue = new Services(3);
    }

    @Override
    public final void loadAd() {
        // Set before the load job runs. isLoaded turns true as soon as loading starts, while
        // showAd still returns early until adsModel is set.
        this.loaded = true;
        AdsLoadJob loadJob = new AdsLoadJob(this, null);
        RuntimeUtils.launchJob(this.scope, 0, loadJob, 3);
    }

    @Override
    public final boolean isAdEnabled() {
        AdPrefs prefs = getNextGenSharePreferenceUtils();
        RuntimeUtils.checkNotNull(prefs);
        // the ad network settings are stored as JSON under a key named after the config class
        String json = prefs.getString("KEY_AD_NETWORK_".concat(MyAss.class.getName()));
        // A missing or empty JSON string counts as disabled, as does any nativeEnable value other
        // than 1.
        MyAss ass = (MyAss) (json != null && json.length() > 0
                ? prefs.serializer.fromJson(MyAss.class, json) : null);
        if(ass != null && ass.getNativeEnable() == 1)
            return true;
        return false;
    }

    @Override
    public final boolean isLoaded() {
        return this.loaded;
    }

    @Override
    public final void showAd() {
        // Nothing is shown until an ad model has been set.
        if(this.adsModel == null)
            return;

        // Clears the previous layout so repeated calls do not stack ad views.
        this.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(this.getContext());
        int layoutId;
        // Chosen by ordinal: 0 gives the small layout, 1 the medium one, and every other size the
        // rectangle one. Reordering AdSize changes this mapping.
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
        // Width always matches the parent. Height wraps content for Small and matches the parent
        // otherwise.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, this.getAdSize() == AdSize.Small ? -2 : -1);
        this.addView(adView, layoutParams);
        Context context = adView.getContext();
        RuntimeUtils.checkExpressionNotNull(context, "nativeParentView.context");
        AdsModel ass = this.adsModel;
        RuntimeUtils.checkNotNull(ass);
        AdTheme adTheme = this.getAdTheme();
        boolean adSize = this.getAdSize() == AdSize.Small;
        RuntimeUtils.checkParameterNotNull(adTheme, "adTheme");
        TextView primaryText = (TextView)adView.findViewById(R.id.primary);
        View ratingView = adView.findViewById(R.id.ratingBar);
        RuntimeUtils.checkExpressionNotNull(ratingView, "adsLayout.findViewById(R.id.ratingBar)");
        RatingBar ratingBar = (RatingBar)ratingView;
        View actionButton = adView.findViewById(R.id.native_ad_icon_image);
        RuntimeUtils.checkExpressionNotNull(actionButton, "adsLayout.findViewById(R.id.native_ad_icon_image)");
        ImageView iconImgView = (ImageView)actionButton;
        View ctaView = adView.findViewById(R.id.cta);
        RuntimeUtils.checkExpressionNotNull(ctaView, "adsLayout.findViewById(R.id.cta)");
        TextView ctaText = (TextView)ctaView;

        // Without an icon URL no request is made and the icon view keeps what the layout gives it.
        if(ass.getAdsIcon() != null && ass.getAdsIcon().length() > 0) {
            ImageRequest iconRequest = ImageLoader.getInstance().load(ass.getAdsIcon());
            iconRequest.noFade = true;
            iconRequest.placeholder(R.drawable.ic_image_holder_thumb);
            iconRequest.error(R.drawable.ic_image_holder_thumb);
            iconRequest.into(iconImgView);
        }

        ratingBar.setRating(ass.getRate());
        ratingBar.setVisibility(View.VISIBLE);
        primaryText.setText(ass.randomTitle());
        ctaText.setText(ass.getActionButton());
        // Each clickable view passes its own index: 0 for the call to action, 1 for the icon, 2
        // for the main image.
        ctaText.setOnClickListener(new AdClickListener(context, 0, ass));
        iconImgView.setOnClickListener(new AdClickListener(context, 1, ass));

        if(adSize) {
            TextView secondaryTextView = (TextView)adView.findViewById(R.id.secondary);
            RuntimeUtils.checkNotNull(secondaryTextView);
            secondaryTextView.setText(ass.randomDes());
        } else {
            TextView secondaryTextView = (TextView)adView.findViewById(R.id.secondary);
            TextView bodyTextView = (TextView)adView.findViewById(R.id.body);
            View imgView = adView.findViewById(R.id.native_ad_main_image);
            RuntimeUtils.checkExpressionNotNull(imgView, "adsLayout.findViewById(R.id.native_ad_main_image)");
            ImageView mainImgView = (ImageView)imgView;
            mainImgView.setVisibility(View.VISIBLE);
            mainImgView.setOnClickListener(new AdClickListener(context, 2, ass));
            boolean isBannerEmpty = true;
            if(ass.getAdsFeatureBanner() != null && ass.getAdsFeatureBanner().length() != 0) {
                isBannerEmpty = false;
            }

            // Without a banner URL no request is made and the main image keeps the layout's
            // content.
            if(!isBannerEmpty) {
                ImageRequest bannerRequest = ImageLoader.getInstance().load(ass.getAdsFeatureBanner());
                bannerRequest.error(R.drawable.ic_image_holder_big);
                bannerRequest.placeholder(R.drawable.ic_image_holder_big);
                bannerRequest.intoTarget(new AdImageLoadedCallback(mainImgView, context));
            }

            // The body view is optional in the non-small layouts.
            if(bodyTextView != null) {
                bodyTextView.setText(ass.randomDes());
            }

            boolean isShortDesEmpty = true;
            if(ass.getShortDes() != null && !ass.getShortDes().isEmpty()) {
                isShortDesEmpty = false;
            }

            // The secondary line is visible only when the short description is non-empty, and is
            // hidden otherwise.
            if(!isShortDesEmpty) {
                RuntimeUtils.checkNotNull(secondaryTextView);
                secondaryTextView.setVisibility(View.VISIBLE);
                secondaryTextView.setText(ass.randomDes());
            } else {
                RuntimeUtils.checkNotNull(secondaryTextView);
                secondaryTextView.setVisibility(View.GONE);
            }
        }

        // Theming runs last, once every view of the inflated layout has been filled.
        AdViewStyler styler = new AdViewStyler(3);
        styler.prepare(context, adTheme);
        BindingAdapters.applyStyler(adView, styler);
    }

    @Override
    public String getAdPlacementId() {
        // Owner ads have no placement id.
        return null;
    }

    @Override
    public AdType getAdType() {
        return AdType.Owner;
    }
}
