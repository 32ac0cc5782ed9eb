/*
 * Builds one SearchResults from every MediaStore song with a non-empty title. It holds a song list
 * sorted by the stored preference, plus artists from groupSongs and albums from sortSongs. Without
 * permission it emits NotLoadedState(null). With permission but no songs, it still emits
 * LoadedState holding an empty SearchResults.
 */
package app.data.repository

import android.content.Context
import app.library.SongLoader
import kotlinx.coroutines.flow.FlowCollector
import shared.FragmentViewModelFactories
import state.NotLoadedState
import state.LoadedState
import app.search.SearchResults
import sort.SongComparator

internal suspend fun FlowCollector<Any>.sortedSongsQuery(
    context: Context,
    factory: DbRepositoryFactory
) {
    val permissions = FragmentViewModelFactories.requiredPermissions()
    val havePermission = FragmentViewModelFactories.hasPermissions(context, *permissions)
    if (!havePermission) emit(NotLoadedState(null)) else {
        val results = SearchResults()
        val songs = factory.localDao.querySongs(
            SongLoader.mediaContentUri(),
            "is_music=1 AND title != ''", null
        )
        if (songs.isNotEmpty()) {
            val prefs = factory.karaPreference
            // the stored sort setting picks the comparator
            val sortType = prefs.getInt2(0, "Key_SortSong")
            results.songs.addAll(
                when (sortType) {
                    // Stored value 0 selects comparator 7 and value 1 selects comparator 9. Any
                    // other value falls through to 8.
                    0 -> songs.sortedWith(SongComparator(7))
                    1 -> songs.sortedWith(SongComparator(9))
                    else -> songs.sortedWith(SongComparator(8))
                }
            )
            // groupSongs and sortSongs get the list in query order, not the list sorted above, and
            // are handed prefs directly.
            val sortedSongs = groupSongs(songs, prefs)
            if (sortedSongs.isNotEmpty()) results.artists.addAll(sortedSongs)
            val albums = sortSongs(songs, prefs)
            if (albums.isNotEmpty()) results.albums.addAll(albums)
        }
        emit(LoadedState(results))
    }
}
