package app.data.repository

import com.braterio.karaoke.model.local.Song
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import state.ArtistEvent
import state.ErrorState

fun MusicRepository.SongInsertTask(song: Song): Flow<ArtistEvent> = flow {
    appDatabase.songDao().apply {
        insertSong(dataMapper.mapToEntity(song))
    }
    // Emits true only after insertSong returns; an exception ends the flow unemitted.
    emit(ErrorState(true))
}
