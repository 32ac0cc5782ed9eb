package app.data.repository

import com.braterio.karaoke.model.local.Song
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Any>.queueSongsQuery(factory: DbRepositoryFactory) {
    val dao: QueueDao = factory.database.queueDao()
    val list = dao.getAllSongs()
    // An empty queue is a success with an empty list, not an error.
    if (list.isEmpty()) emit(Resource.Success(emptyList<Song>())) else {
        val songs = list.flatMap { arrayListOf(factory.songMapper.songFromQueue(it)) }
        emit(Resource.Success(songs))
    }
}
