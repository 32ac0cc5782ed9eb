package app.data.repository

import com.braterio.karaoke.model.local.Song
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun MusicRepository.SongInsertTask(song: Song): Flow<ActionVerification<Boolean>> = flow {
    localDao.songDao().apply {
        insertSong(dataMapper.mapToEntity(song))
    }
    // Emits true only after insertSong returns; an exception ends the flow unemitted.
    emit(ActionVerification.ErrorState(true))
}
