/*
 * Turns an album id into the first entry of sortSongs over that album's MediaStore songs and emits
 * it alone as LoadedState.
 */
package app.data.repository

import android.content.Context
import android.provider.MediaStore.Audio.AudioColumns
import app.library.SongLoader
import kotlinx.coroutines.flow.FlowCollector
import shared.FragmentViewModelFactories
import state.NotLoadedState
import state.LoadedState

internal suspend fun FlowCollector<Any>.firstAlbumSongQuery(
    context: Context,
    factory: DbRepositoryFactory,
    id: Long
) {
    val permissions = FragmentViewModelFactories.requiredPermissions()
    val hasAccess = FragmentViewModelFactories.hasPermissions(context, *permissions)
    // Missing permission yields NotLoadedState(null), not an empty success.
    if (!hasAccess) emit(NotLoadedState(null)) else {
        val dao = factory.localDao
        val uri = SongLoader.mediaContentUri()
        // For id 7 this reads "is_music=1 AND title != '' AND album_id = 7".
        val selection = "is_music=1 AND title != ''" + " AND " + AudioColumns.ALBUM_ID + " = " + id
        val songs = dao.querySongs(uri, selection, null)
        // There are two separate empty checks: no matching rows, and sortSongs returning nothing.
        // Either one gives NotLoadedState(null).
        if (songs.isEmpty()) emit(NotLoadedState(null)) else {
            val sortedSong = sortSongs(songs, factory.karaPreference)
            if (sortedSong.isEmpty()) emit(NotLoadedState(null))
            else emit(LoadedState(sortedSong[0]))
        }
    }
}
