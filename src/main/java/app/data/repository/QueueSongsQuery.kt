/*
 * Emits the play queue stored in the app database as a LoadedState list, mapping each row with
 * songFromQueue.
 */
package app.data.repository

import com.braterio.karaoke.model.local.Song
import kotlinx.coroutines.flow.FlowCollector
import state.LoadedState

internal suspend fun FlowCollector<Any>.queueSongsQuery(factory: DbRepositoryFactory) {
    val dao = factory.appDatabase.queueDao()
    val list = dao.getAllSongs()
    // An empty queue emits an empty loaded list.
    if (list.isEmpty()) emit(LoadedState(emptyList<Song>())) else {
        val songs = list.flatMap { arrayListOf(factory.dataMapper.songFromQueue(it)) }
        emit(LoadedState(songs))
    }
}
