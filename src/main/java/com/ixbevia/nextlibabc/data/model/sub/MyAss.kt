package com.ixbevia.nextlibabc.data.model.sub

/**
 * House (Owner) ad settings: 1 turns the house interstitial or the house native ad on.
 */
data class MyAss(
    val interstitial: Int = 0,
    val nativeEnable: Int = 0
)
