package com.braterio.karaoke.model.local

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Genre(
    val id: Long,
    val name: String?
) : Parcelable {
    /**
     * Not in the constructor, so it is never parcelled and copy() starts it empty.
     */
    val songs: ArrayList<Song> = arrayListOf()
}
