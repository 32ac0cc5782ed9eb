/*
 * One chart category with a title, key, id and thumbnail, all of them nullable strings.
 */
package com.braterio.karaoke.model.remote

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.annotation.LocalizedText

/**
 * Every field is a constructor property, so parcelling keeps all of them and equals compares all
 * of them.
 */
@Parcelize
data class ChartCateModel(
    @LocalizedText("title")
    val title:String?,
    @LocalizedText("key")
    val key:String?,
    @LocalizedText("cateId")
    val cateId:String?,
    @LocalizedText("thumb")
    val thumb:String?
): Parcelable
