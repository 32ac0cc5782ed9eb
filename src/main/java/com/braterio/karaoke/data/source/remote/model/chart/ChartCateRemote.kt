/*
 * Nullable fields for one chart category, each tagged by LocalizedText with a name such as cat_id
 * for cateId.
 */
package com.braterio.karaoke.data.source.remote.model.chart

import app.annotation.LocalizedText

data class ChartCateRemote(
    @field:LocalizedText("title") val title: String?,
    @field:LocalizedText("key") val key: String?,
    @field:LocalizedText("cat_id") val cateId: String?,
    @field:LocalizedText("thumb") val thumb: String?,
)
