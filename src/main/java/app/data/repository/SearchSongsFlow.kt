/*
 * Searches local songs by title, but only when the app's required permissions are granted. It
 * emits LoadedState with the matches, or NotLoadedState(null) when permissions are missing or
 * nothing matches.
 */
package app.data.repository

import android.content.Context
import app.library.SongLoader
import com.braterio.karaoke.model.local.Song
import kotlinx.coroutines.flow.FlowCollector
import state.NotLoadedState
import state.DataState
import state.LoadedState
import shared.FragmentViewModelFactories

internal suspend fun FlowCollector<DataState>.searchSongsFlow(
    context: Context,
    dbRepositoryFactory: DbRepositoryFactory,
    searchTerm: String
) {
    if (FragmentViewModelFactories.hasPermissions(context, *FragmentViewModelFactories.requiredPermissions())) {
        // The term is wrapped in %, so "love" matches any title that contains it. A % or _ typed
        // by the user also acts as a wildcard.
        val songs = dbRepositoryFactory.localDao.querySongs(
            SongLoader.mediaContentUri(), "title LIKE ? ",
            arrayOf("%${searchTerm}%")
        )
        if (songs.isNotEmpty()) {
            this.emit(LoadedState(songs.toList()))
        } else {
            this.emit(NotLoadedState(null))
        }
    } else {
        this.emit(NotLoadedState(null))
    }
}
