package app.data.repository

import com.braterio.karaoke.model.local.Song
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun MusicRepository.SongDeleteTask(song: Song): Flow<ActionVerification<Boolean>> = flow {
    localDao.songDao().apply {
        deleteSong(dataMapper.mapToEntity(song))
    }
    // Emits true only after deleteSong returns; an exception ends the flow unemitted.
    emit(ActionVerification.ErrorState(true))
}
