package com.ixbevia.nextlibabc.data.model.sub

/**
 * The app's state on the ad server: live == 1 allows AdMob ads.
 */
data class AppInfo(
    val live: Int = 0
)
