/*
 * Pairs a nullable sub URL with a non-null list of GameCategoryRemote entries.
 */
package com.braterio.karaoke.data.source.remote.model.game

import app.annotation.LocalizedText

data class GameCategoryListRemote(
    @field:LocalizedText("sub_url") val subUrl: String?,
    @field:LocalizedText("list") val list: List<GameCategoryRemote>,
)
