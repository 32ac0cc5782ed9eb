/*
 * Wraps the media object's transcodings array, decoding each element as a url-and-format
 * Transcoding.
 */
package com.braterio.karaoke.data.source.remote.model.sound

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SoundMedia(
    @Json(name = "transcodings") val transcodings: List<Transcoding>
)
