/*
 * Describes one entry of the sound list JSON, renaming title, playback_count and likes_count to
 * name, playCount and loveCount.
 */
package com.braterio.karaoke.data.source.remote.model.sound

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Genre and both counts may be null, but the other fields must be present.
 */
@JsonClass(generateAdapter = true)
data class SoundCollectRemote(
    @Json(name = "title") val name: String,
    @Json(name = "duration") val duration: Long,
    @Json(name = "genre") val genre: String?,
    @Json(name = "id") val id: Long,
    @Json(name = "playback_count") val playCount: Int?,
    @Json(name = "likes_count") val loveCount: Int?,
    @Json(name = "media") val soundMedia: SoundMedia,
)
