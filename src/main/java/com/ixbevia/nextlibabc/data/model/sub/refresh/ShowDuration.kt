package com.ixbevia.nextlibabc.data.model.sub.refresh

/**
 * Minimum spacing in seconds: duration between two interstitials, appOpen between two app open
 * ads.
 */
data class ShowDuration(
    val duration: Int = 0,
    val appOpen: Int = 0
)
