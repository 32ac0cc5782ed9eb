/*
 * Game items with a nullable sub URL and header, plus a non-null GameItemRemote list.
 */
package com.braterio.karaoke.data.source.remote.model.game

import app.annotation.LocalizedText

data class GameItemListRemote(
    @field:LocalizedText("sub_url") val subUrl: String?,
    @field:LocalizedText("data_header") val header: String?,
    @field:LocalizedText("list") val list: List<GameItemRemote>,
)
