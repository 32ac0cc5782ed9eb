/*
 * Loads a genre's songs through SongLoader.queryGenreSongs behind the usual permission gate, and
 * wraps them in a Genre carrying the given name and id.
 */
package app.data.repository

import android.content.Context
import com.braterio.karaoke.model.local.Genre
import app.library.SongLoader
import kotlinx.coroutines.flow.FlowCollector
import state.NotLoadedState
import state.LoadedState
import shared.FragmentViewModelFactories

internal suspend fun FlowCollector<Any>.genreQuery(
    context: Context,
    factory: DbRepositoryFactory,
    id: Long,
    name: String
) {
    val permissions = FragmentViewModelFactories.requiredPermissions()
    val hasAccess = FragmentViewModelFactories.hasPermissions(context, *permissions)
    if (!hasAccess) emit(NotLoadedState(null)) else {
        val songs = SongLoader.queryGenreSongs(id, context)
        // A genre with no songs yields NotLoadedState(null), never an empty Genre.
        if (songs.isEmpty()) emit(NotLoadedState(null)) else {
            val genre = Genre(name, id)
            genre.songs.addAll(songs)
            emit(LoadedState(genre))
        }
    }
}
