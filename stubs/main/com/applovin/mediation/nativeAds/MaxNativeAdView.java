// Stand-in for the AppLovin MAX SDK (not served): a native ad view. It inflates the binder's layout
// and, when MaxNativeAdLoader renders an ad into it, puts the ad's title, advertiser, body, call to
// action, icon and main image into the bound views. Nothing is tracked or reported.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class MaxNativeAdView extends FrameLayout {
    private final MaxNativeAdViewBinder binder;

    public MaxNativeAdView(MaxNativeAdViewBinder binder, Context context) {
        super(context);
        this.binder = binder;
        LayoutInflater.from(context).inflate(binder.layoutResourceId, this, true);
    }

    void render(MaxNativeAd nativeAd) {
        setText(binder.titleTextViewId, nativeAd.title);
        setText(binder.advertiserTextViewId, nativeAd.advertiser);
        setText(binder.bodyTextViewId, nativeAd.body);
        setText(binder.callToActionButtonId, nativeAd.callToAction);
        View iconView = binder.iconImageViewId == 0 ? null : findViewById(binder.iconImageViewId);
        if (iconView instanceof ImageView && nativeAd.getIcon() != null) {
            ((ImageView) iconView).setImageDrawable(nativeAd.getIcon().getDrawable());
        }
        View mediaContainer = binder.mediaContentViewGroupId == 0 ? null : findViewById(binder.mediaContentViewGroupId);
        if (mediaContainer instanceof ViewGroup && nativeAd.getMainImage() != null) {
            ImageView mediaView = new ImageView(getContext());
            mediaView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            mediaView.setImageDrawable(nativeAd.getMainImage().getDrawable());
            ((ViewGroup) mediaContainer).addView(mediaView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    private void setText(int viewId, String text) {
        View view = viewId == 0 ? null : findViewById(viewId);
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }
}
