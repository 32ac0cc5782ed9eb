/*
 * Replaces the stored play queue with the given songs. It clears the queue table, maps each song
 * to a queue row in list order, inserts all rows in one call and then emits LoadedState(true).
 */
package app.data.repository

import app.db.QueueModelDb
import com.braterio.karaoke.model.local.Song
import kotlinx.coroutines.flow.FlowCollector
import state.DataState
import state.LoadedState

internal suspend fun FlowCollector<DataState>.saveSongsCoroutine(
    dbRepositoryFactory: DbRepositoryFactory,
    songs: List<Song>
) {
    with(dbRepositoryFactory) {
        appDatabase.queueDao().deleteAll()
    }
    val queueDb = mutableListOf<QueueModelDb>()
    songs.forEach { song ->
        queueDb += dbRepositoryFactory.dataMapper.songToQueue(song)
    }
    with(dbRepositoryFactory.appDatabase) { queueDao().insertAll(queueDb) }
    this.emit(LoadedState(true))
}
