/*
 * One game item whose id, title, play link and thumbnail may be null, while rotation, love and
 * play count are non-null Int values.
 */
package com.braterio.karaoke.data.source.remote.model.game

import app.annotation.LocalizedText

data class GameItemRemote(
    @field:LocalizedText("item_id") val itemId: String?,
    @field:LocalizedText("title") val title: String?,
    @field:LocalizedText("rotation") val rotation: Int,
    @field:LocalizedText("love") val love: Int,
    @field:LocalizedText("play_count") val playCount: Int,
    @field:LocalizedText("link_play") val playLink: String?,
    @field:LocalizedText("thumb") val thumb: String?,
)
