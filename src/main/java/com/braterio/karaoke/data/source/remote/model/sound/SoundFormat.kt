/*
 * Carries the protocol string read from a transcoding's format object.
 */
package com.braterio.karaoke.data.source.remote.model.sound

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SoundFormat(
    @Json(name = "protocol") val protocol: String
)
