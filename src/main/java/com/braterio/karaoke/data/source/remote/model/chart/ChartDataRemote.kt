/*
 * Chart data holding a nullable ChartCateRemote list tagged keyword_search, plus nullable search,
 * next and play URLs and a client id.
 */
package com.braterio.karaoke.data.source.remote.model.chart

import app.annotation.LocalizedText

data class ChartDataRemote(
    @field:LocalizedText("keyword_search") val data: List<ChartCateRemote>?,
    @field:LocalizedText("url_search") val searchUrl: String?,
    @field:LocalizedText("search_next") val nextUrl: String?,
    @field:LocalizedText("url_search_play") val urlPlay: String?,
    @field:LocalizedText("client_id") val clientId: String?,
)
