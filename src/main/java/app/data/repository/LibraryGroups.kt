package app.data.repository

import app.prefs.PrefsStore
import com.braterio.karaoke.model.local.Album
import com.braterio.karaoke.model.local.Artist
import com.braterio.karaoke.model.local.Song
import sort.SongComparator

/**
 * The songs' albums (see albumSongList).
 */
fun sortSongs(songs: List<Song>, prefs: PrefsStore): List<Album> = songs.albumSongList(prefs)

/**
 * The songs' artists (see artistSongList).
 */
fun groupSongs(songs: List<Song>, prefs: PrefsStore): List<Artist> = songs.artistSongList(prefs)

/**
 * One Album per album id, by album name (A to Z, ignoring case). Name, artist and year come from
 * the album's first song; its tracks follow the Key_SortSong order.
 */
fun List<Song>.albumSongList(prefs: PrefsStore): List<Album> {
    val order = songOrder(prefs)
    return groupBy { it.albumId }.values.map { tracks ->
        val first = tracks[0]
        Album(first.albumId, first.albumName, first.artistId, first.artistName, first.year).apply {
            this.tracks.addAll(tracks.sortedWith(order))
        }
    }.sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.name.orEmpty() })
}

/**
 * One Artist per artist id, by name (A to Z, ignoring case), with its songs in the Key_SortSong
 * order and its albums (albumSongList). Name and year come from the artist's first song.
 */
fun List<Song>.artistSongList(prefs: PrefsStore): List<Artist> {
    val order = songOrder(prefs)
    return groupBy { it.artistId }.values.map { songs ->
        val first = songs[0]
        Artist(first.artistName, first.year, first.artistId).apply {
            this.songs.addAll(songs.sortedWith(order))
            albums.addAll(songs.albumSongList(prefs))
        }
    }.sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.name.orEmpty() })
}

/**
 * The song order that Key_SortSong picks, as SortedSongsQuery picks it.
 */
private fun songOrder(prefs: PrefsStore): Comparator<Song> = when (prefs.getInt2(0, "Key_SortSong")) {
    0 -> SongComparator(7)
    1 -> SongComparator(9)
    else -> SongComparator(8)
}
