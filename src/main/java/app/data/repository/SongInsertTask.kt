/*
 * Inserts one song into the app database and emits LoadedState(true) after insertSong returns.
 */
package app.data.repository

import com.braterio.karaoke.model.local.Song
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import state.DataState
import state.LoadedState

fun MusicRepository.SongInsertTask(song: Song): Flow<DataState> = flow {
    appDatabase.songDao().apply {
        insertSong(dataMapper.mapToEntity(song))
    }
    // This is reached only if the insert did not throw.
    emit(LoadedState(true))
}
