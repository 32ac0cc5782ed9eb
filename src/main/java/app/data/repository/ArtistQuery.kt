/*
 * Builds an Artist for one artist id from MediaStore audio rows, once the permissions
 * FragmentViewModelFactories reports as required are granted. The artist's songs are the raw query
 * result and its albums come from sortSongs over those same songs.
 */
package app.data.repository

import android.content.Context
import android.provider.MediaStore.Audio.AudioColumns
import app.library.SongLoader
import com.braterio.karaoke.model.local.Artist
import kotlinx.coroutines.flow.FlowCollector
import shared.FragmentViewModelFactories
import state.NotLoadedState
import state.LoadedState

internal suspend fun FlowCollector<Any>.artistQuery(
    context: Context,
    factory: DbRepositoryFactory,
    id: Long
) {
    val permissions = FragmentViewModelFactories.requiredPermissions()
    val hasAccess = FragmentViewModelFactories.hasPermissions(context, *permissions)
    // A missing permission and an artist with no songs both end in NotLoadedState(null).
    if (!hasAccess) emit(NotLoadedState(null)) else {
        val dao = factory.localDao
        // The id is joined straight into the SQL, so id 42 gives "is_music=1 AND title != '' AND
        // artist_id = 42".
        val selection = "is_music=1 AND title != ''" + " AND " + AudioColumns.ARTIST_ID + " = " + id
        val songs = dao.querySongs(SongLoader.mediaContentUri(), selection, null)
        if (songs.isEmpty()) emit(NotLoadedState(null)) else {
            // Name and year are taken from whichever row comes first.
            val song = songs[0]
            val artist = Artist(song.artistName, song.year, id)
            artist.songs.addAll(songs)
            artist.albums.addAll(sortSongs(songs, factory.karaPreference))
            emit(LoadedState(artist))
        }
    }
}
