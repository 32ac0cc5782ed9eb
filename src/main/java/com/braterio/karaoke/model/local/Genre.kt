/*
 * Local genre with a song list that is filled after construction.
 */
package com.braterio.karaoke.model.local

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Genre(
    val name: String?,
    val id: Long
) : Parcelable {
    /**
     * This is lost in parcelling and ignored by equals.
     */
    val songs: ArrayList<Song> = arrayListOf()
}
