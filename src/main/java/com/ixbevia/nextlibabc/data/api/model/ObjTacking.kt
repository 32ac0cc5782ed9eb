/*
 * Moshi model for a reply with one integer "status", which starts at 0.
 */
package com.ixbevia.nextlibabc.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ObjTacking {
    @Json(name = "status")
    var status = 0
}
