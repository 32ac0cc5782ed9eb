package com.braterio.karaoke.ui.dialog.song.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Where a song's action sheet was opened from; the sheet leaves out the actions that lead back to
 * that place (go to album from an album, go to artist from an artist).
 */
@Parcelize
enum class DetailCateFrom : Parcelable {
    SongList,
    SongAlbum,
    SongArtist,
    Playlist,
    FromSound
}
