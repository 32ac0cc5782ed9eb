/*
 * Searches the device's songs for albums whose name contains the key and emits one DataState per
 * collection: LoadedState with the songs, or NotLoadedState(null).
 */
package app.data.repository

import android.content.Context
import app.library.SongLoader
import com.braterio.karaoke.model.local.Song
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import shared.FragmentViewModelFactories
import state.NotLoadedState
import state.DataState
import state.LoadedState

/**
 * The flow is cold, so the permission check and query run again each time it is collected.
 */
fun MusicRepository.AlbumSearch(context: Context, key: String): Flow<DataState> = flow {
    val permissions = FragmentViewModelFactories.requiredPermissions()
    // The query runs only when hasPermissions accepts every permission from requiredPermissions.
    if (FragmentViewModelFactories.hasPermissions(context, *permissions)) {
        // The key is wrapped in % as a bound argument, so key "love" matches album "Endless Love".
        localDao.let { localDataSource ->
            val songList = localDataSource.getSongs(SongLoader.baseProjection(), "album LIKE ? ", arrayOf("%$key%"))
                .albumSongList(karaPreference)
            // No permission and no match both emit NotLoadedState(null).
            if (songList.isNotEmpty()) {
                // toList gives the state its own list.
                emit(LoadedState(songList.toList()))
            } else {
                emit(NotLoadedState(null))
            }
        }
    } else {
        emit(NotLoadedState(null))
    }
}
