/*
 * Groups a nullable list of AdsModel entries with an integer status and a nullable sign string; no
 * field has a default.
 */
package com.ixbevia.nextlibabc.data.api.model.ads

import app.annotation.LocalizedText

data class CampaignModel(
    @field:LocalizedText(value = "campaings")
    val adsModels: List<AdsModel>?,
    @field:LocalizedText(value = "status")
    val status: Int,
    @field:LocalizedText(value = "sign")
    val sign: String?
)
