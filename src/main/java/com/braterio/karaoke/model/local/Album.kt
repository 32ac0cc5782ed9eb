/*
 * Local album details that can be passed between Android components as a parcel.
 */
package com.braterio.karaoke.model.local

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Album(
    val id: Long,
    val name: String?,
    val artistId: Long,
    val artistName: String?,
    val year: Int
) : Parcelable {
    /**
     * This is declared in the body, so parcelling and equals skip it, and an unparcelled copy
     * arrives with no tracks.
     */
    val tracks: ArrayList<Song> = arrayListOf()
}
