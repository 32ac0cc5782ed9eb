/*
 * Deletes one song from the app database and emits LoadedState(true) once the delete returns.
 */
package app.data.repository

import com.braterio.karaoke.model.local.Song
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import state.DataState
import state.LoadedState

fun MusicRepository.SongDeleteTask(song: Song): Flow<DataState> = flow {
    appDatabase.songDao().apply {
        deleteSong(dataMapper.mapToEntity(song))
    }
    // An exception from deleteSong ends the flow before this emit.
    emit(LoadedState(true))
}
