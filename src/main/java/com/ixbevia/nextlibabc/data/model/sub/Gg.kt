package com.ixbevia.nextlibabc.data.model.sub

/**
 * AdMob settings, stored as JSON under "KEY_AD_NETWORK_" + this class name. enable == 1 turns the
 * network on; the strings are ad unit ids.
 */
data class Gg(
    val enable: Int = 0,
    val full: String? = null,
    val app_open: String? = null,
    val nativeAds: String? = null,
    val nativeBannerAds: String? = null,
    val isNativeEnable: Boolean = false,
    val isNativeBannerEnable: Boolean = false
)
