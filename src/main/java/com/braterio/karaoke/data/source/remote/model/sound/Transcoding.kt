/*
 * Pairs a url with its format object, and decoding fails if either field is missing.
 */
package com.braterio.karaoke.data.source.remote.model.sound

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Transcoding(
    @Json(name = "url") val url: String,
    @Json(name = "format") val format: SoundFormat
)
