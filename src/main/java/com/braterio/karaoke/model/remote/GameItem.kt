/*
 * A game entry with text, counters and links, parcelled as a value.
 */
package com.braterio.karaoke.model.remote

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.annotation.LocalizedText

/**
 * Every property is private, so code outside the class cannot read them. They still take part in
 * parcelling, equals, hashCode and toString.
 */
@Parcelize
public data class GameItem(
    @LocalizedText("itemId")
    private val itemId:String?,
    @LocalizedText("title")
    private val title:String?,
    @LocalizedText("rotation")
    private val rotation:Int,
    @LocalizedText("love")
    private val love:Int,
    @LocalizedText("playCount")
    private val playCount:Int,
    @LocalizedText("playLink")
    private val playLink:String?,
    @LocalizedText("thumb")
    private val thumb:String?,
    @LocalizedText("header")
    private val header:String?
) : Parcelable
