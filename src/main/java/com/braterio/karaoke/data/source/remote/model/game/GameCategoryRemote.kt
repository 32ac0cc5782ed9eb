/*
 * One game category, with a nullable title, category id tagged cat_id and thumbnail.
 */
package com.braterio.karaoke.data.source.remote.model.game

import app.annotation.LocalizedText

data class GameCategoryRemote(
    @field:LocalizedText("title") val title: String?,
    @field:LocalizedText("cat_id") val cateId: String?,
    @field:LocalizedText("thumb") val thumb: String?,
)
