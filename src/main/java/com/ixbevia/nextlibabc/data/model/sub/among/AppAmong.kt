package com.ixbevia.nextlibabc.data.model.sub.among

/**
 * Interstitial weights between the networks. enable == 1 turns the waterfall on; gg, maxBid and
 * owner are the weights of AdMob, MAX and the house ads.
 */
data class AppAmong(
    val enable: Int = 0,
    val gg: Int = 0,
    val maxBid: Int = 0,
    val owner: Int = 0
)
