/*
 * Local artist record whose albums and songs lists are filled in after construction.
 */
package com.braterio.karaoke.model.local

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Artist(
    val name: String?,
    val year:Int,
    val id: Long,
) : Parcelable {
    /**
     * Like songs below, this is outside the constructor, so it is not parcelled or compared and is
     * empty after unparcelling.
     */
    val albums: ArrayList<Album> = arrayListOf()

    val songs: ArrayList<Song> = arrayListOf()
}
