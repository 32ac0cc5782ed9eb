/*
 * Moshi parses this response body, which holds the single JSON field "data" as a string.
 */
package com.braterio.karaoke.model.remote.encrypted

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EncryptDataResponse(@Json(name = "data") val data: String)
