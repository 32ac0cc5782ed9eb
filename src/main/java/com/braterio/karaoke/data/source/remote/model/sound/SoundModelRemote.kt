/*
 * Decodes a response holding the collection entries and next_href, which is exposed as nextUrl and
 * must not be null.
 */
package com.braterio.karaoke.data.source.remote.model.sound

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SoundModelRemote(
    @Json(name = "collection") val collection: List<SoundCollectRemote>,
    @Json(name = "next_href") val nextUrl: String
)
