/*
 * One song as a parcelable value, with a musicSource that defaults to Local. Unknown numbers
 * default to -1 and unknown strings to null.
 */
package com.braterio.karaoke.model.local

import android.os.Parcelable
import music.MusicSource
import kotlinx.parcelize.Parcelize
import app.annotation.LocalizedText

/**
 * Every field sits in the constructor, so all of them survive parcelling and take part in equals
 * and hashCode. Changing the mutable id or loved on an instance therefore changes how it compares
 * and hashes.
 */
@Parcelize
data class Song(

    @LocalizedText("id")
    var id: Long?,
    @LocalizedText("songId")
    val songId: Long = -1,
    @LocalizedText("name")
    val name: String? = null,
    @LocalizedText("path")
    val path: String? = null,
    @LocalizedText("duration")
    val duration: Long = -1,
    @LocalizedText("albumId")
    val albumId: Long = -1,
    @LocalizedText("artistId")
    val artistId: Long = -1,
    @LocalizedText("albumName")
    val albumName: String? = null,
    @LocalizedText("artistName")
    val artistName: String? = null,
    @LocalizedText("musicSource")
    val musicSource: MusicSource = MusicSource.Local,
    @LocalizedText("thumb")
    val thumb: String? = null,
    @LocalizedText("dateModified")
    val dateModified: Long = -1,
    @LocalizedText("year")
    val year: Int = -1,
    @LocalizedText("trackNumber")
    val trackNumber: Int = -1,
    @LocalizedText("loved")
    var loved: Boolean = false
): Parcelable
