/*
 * Chooses a native ad view by the integer adType, matched against AdType ordinals, then mounts it
 * in the inherited ad container and either starts its load or reports failure at once. The shimmer
 * ends through hideShimmer, which the view calls back on its load result, or which is called with
 * false when no view is chosen. Callers set adType before calling loadAd, because loadAd reads it
 * only at the start.
 */
package com.ixbevia.nextlibabc.ads.nativead

import app.ads.nativead.NativeAdBannerView
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.ixbevia.nextlibabc.data.model.AdType
import ads.AdsConfig
import app.nativead.NativeAdCard
import nativead.BaseNativeAdView
import nativead.ShimmerNativeAdView
import app.ads2.NativeAdView2

class NextGenNativeAdLayout(context: Context, attrs: AttributeSet) :
    ShimmerNativeAdView(context, attrs) {
    companion object {
        const val ZERO = 0

    }

    var currentAd: BaseNativeAdView? = null
    /**
     * Holds an ordinal rather than the enum, so any number that matches no AdType ordinal falls to
     * the else branch and clears currentAd.
     */
    var adType = AdType.Admob.ordinal

    fun loadAd() {
        when (adType) {
            AdType.Admob.ordinal -> {
                currentAd = NativeAdBannerView(adSize, adTheme, context)

            }

            AdType.Max.ordinal -> {
                currentAd = NativeAdCard(adSize, adTheme, context)
            }

            AdType.Owner.ordinal -> {
                // An Owner slot gets a view only while the AdsConfig for this context reports
                // itself enabled; otherwise it is handled like an unknown type.
                currentAd = if (AdsConfig.d(context).isEnabled()) {
                    NativeAdView2(adSize, adTheme, context)
                } else {
                    null
                }
            }

            else -> {
                currentAd = null
            }
        }
        if (currentAd != null) {
            // The chosen ad view fills the slot's ad container across its width, in place of any
            // earlier one.
            adContainerLayout?.removeAllViews()
            adContainerLayout?.addView(currentAd, RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            // The view's load callback forwards its result to hideShimmer, so the shimmer state
            // follows the ad's own outcome.
            currentAd?.onNativeLoadedResponse = { hideShimmer(it) }
            currentAd?.let {
                // If the view reports no loaded ad, a failed result is sent at once and no load
                // starts; a load starts only when the view reports an ad loaded and none loading.
                if (!it.isAdLoaded()) {
                    it.handleLoadResult(false)
                } else if (!it.isAdLoading()) {
                    // With three or more retries, the saved last retry time decides. For example,
                    // a retry 200 s ago gives 200000 < 300000, so the result is false and loadAd
                    // returns early. A retry 400 s ago passes, setRetryCount is called for this ad
                    // type, and the load goes ahead.
                    if (it.getRetryCount() >= 3) {
                        val lastRetryTime = it.nextGenSharePreferenceUtils!!.getLastRetryTime(it.getAdType(), true)
                        // Retries stay blocked for five minutes after the last attempt
                        if (System.currentTimeMillis() - lastRetryTime < 300000L) {
                            it.handleLoadResult(false)
                            return
                        } else {
                            it.nextGenSharePreferenceUtils!!.setRetryCount(it.getAdType())
                        }
                    }
                    it.loadAd()
                }
            }


        } else {
            hideShimmer(false)
        }

    }

}
