/*
 * Moshi model holding one nullable string, read from the JSON key "data".
 */
package com.ixbevia.nextlibabc.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ObjData(
    @Json(name = "data")
    val data: String?
)
