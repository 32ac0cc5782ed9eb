/*
 * Builds the list of audio genres from the device media store, keeping only those that have songs.
 * After the permission check, invoke queries each genre's _id and name, loads that genre's songs
 * through SongLoader.queryGenreSongs and attaches them to a new Genre. Genres whose song list
 * comes back empty are deleted from the media store rather than returned. The result is one
 * SuccessState holding the kept genres, or LoadedState(null) without permissions.
 */
package app.data.repository

import android.content.Context
import android.database.Cursor
import android.provider.MediaStore
import state.LoadedState
import state.SuccessState
import app.library.SongLoader
import shared.FragmentViewModelFactories
import com.braterio.karaoke.model.local.Genre
import kotlinx.coroutines.flow.FlowCollector

class LoadGenresCoroutine(
    private val context: Context,
    private val repository: MusicRepository
) : suspend (FlowCollector<Any>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any>) {
        val permissions = FragmentViewModelFactories.requiredPermissions()
        // Without the required permissions nothing is queried and LoadedState(null) is emitted.
        if (FragmentViewModelFactories.hasPermissions(context, *permissions)) {
            val projection = arrayOf("_id", "name")
            var cursor: Cursor? = null
            // A SecurityException or a null result leaves cursor null, which skips the loop and
            // emits SuccessState with an empty list, not LoadedState(null).
            try {
                cursor = context.contentResolver
                    .query(MediaStore.Audio.Genres.EXTERNAL_CONTENT_URI, projection, null, null, null)
            } catch (e: SecurityException) {
                // no access to the media store: treated as having no genres
            }
            val genres = ArrayList<Genre>()
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        // Indexes 0 and 1 follow the projection order: _id, then name.
                        val genreId = cursor.getLong(0)
                        val name = cursor.getString(1)
                        // One extra song query runs for each genre row.
                        val genreSongs = SongLoader.queryGenreSongs(genreId, context)
                        val genre = Genre(name, genreId)
                        val songs = genre.songs
                        songs.addAll(genreSongs)
                        if (songs.size > 0) {
                            genres.add(genre)
                        } else {
                            // genres without songs are removed from the media store
                            try {
                                context.contentResolver
                                    .delete(MediaStore.Audio.Genres.EXTERNAL_CONTENT_URI, "_id == $genreId", null)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    } while (cursor.moveToNext())
                }
                cursor.close()
            }
            collector.emit(SuccessState(genres.toList()))
        } else {
            collector.emit(LoadedState(null))
        }
    }
}
