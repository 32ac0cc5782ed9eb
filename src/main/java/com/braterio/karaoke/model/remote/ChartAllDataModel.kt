/*
 * A chart response that holds search, next-page, play and client strings along with a list of
 * chart categories.
 */
package com.braterio.karaoke.model.remote

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.annotation.LocalizedText

@Parcelize
data class ChartAllDataModel(
    @LocalizedText("searchUrl")
    val searchUrl:String?,
    @LocalizedText("nextUrl")
    val nextUrl:String?,
    @LocalizedText("urlPlay")
    val urlPlay:String?,
    @LocalizedText("clientId")
    val clientId:String?

): Parcelable{
    /**
     * This is in the body, so parcelling and equals skip it, and an unparcelled copy has an empty
     * list.
     */
    @LocalizedText("data")
    val data:MutableList<ChartCateModel> = mutableListOf()
}
