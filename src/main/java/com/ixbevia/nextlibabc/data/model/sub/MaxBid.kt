package com.ixbevia.nextlibabc.data.model.sub

/**
 * AppLovin MAX settings, stored like Gg. enable == 1 turns the network on; the strings are ad unit
 * ids.
 */
data class MaxBid(
    val enable: Int = 0,
    val full: String? = null,
    val nativeAds: String? = null,
    val nativeBannerAds: String? = null,
    val isNativeEnable: Boolean = false,
    val isNativeBannerEnable: Boolean = false
)
