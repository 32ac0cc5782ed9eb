/*
 * Groups an optional list of AdsModel entries with integer status, showNow and error values and a
 * nullable more_ver string. adsModels defaults to null, and more_ver is the only mutable field.
 */
package com.ixbevia.nextlibabc.data.api.model.ads

import app.annotation.LocalizedText

data class AppForOtherModel(
    @field:LocalizedText(value = "datas")
    val adsModels: List<AdsModel>? = null,
    @field:LocalizedText(value = "status")
    val status: Int,
    @field:LocalizedText(value = "show_now")
    val showNow: Int,
    @field:LocalizedText(value = "error")
    val error: Int,
    @field:LocalizedText(value = "more_ver")
    var more_ver: String?,
)
