/*
 * Decodes a JSON object's url field, which may be null or missing.
 */
package com.braterio.karaoke.data.source.remote.model.sound

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SoundPlayModel(
    @Json(name = "url") val url: String?
)
