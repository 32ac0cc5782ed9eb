package com.ixbevia.nextlibabc.data.model.sub

import com.ixbevia.nextlibabc.data.model.sub.among.AppAmong
import com.ixbevia.nextlibabc.data.model.sub.refresh.ShowDuration

/**
 * The init payload: one settings object per ad network. The start-up task stores each one that is
 * present under "KEY_AD_NETWORK_" + its class name, where the ad code reads it.
 */
data class InitInfo(
    val gg: Gg? = null,
    val maxBid: MaxBid? = null,
    val myAss: MyAss? = null,
    val appAmong: AppAmong? = null,
    val showDuration: ShowDuration? = null,
    val appInfo: AppInfo? = null
)
