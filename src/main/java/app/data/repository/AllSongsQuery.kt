/*
 * Reads every song row saved in the app database and emits them as one LoadedState list of Song
 * models. Rows from non-local sources are always mapped, while local rows are dropped once their
 * file is gone.
 */
package app.data.repository

import app.data.db.SongDao
import com.braterio.karaoke.model.local.Song
import java.io.File
import kotlinx.coroutines.flow.FlowCollector
import music.MusicSource
import state.LoadedState

internal suspend fun FlowCollector<Any>.allSongsQuery(factory: DbRepositoryFactory) {
    val dao: SongDao = factory.appDatabase.songDao()
    val list = dao.getAllSongs()
    // An empty table still emits LoadedState with an empty list, not NotLoadedState.
    if (list.isEmpty()) emit(LoadedState(emptyList<Song>())) else {
        // flatMap over a list of zero or one items works as a combined filter and map.
        val songs = list.flatMap {
            val items = ArrayList<Song>()
            val mapper = factory.dataMapper
            if (it.musicSource == MusicSource.Local) {
                // local songs are kept only while their file still exists
                if (File(it.path!!).exists()) items.add(mapper.songFromModel(it))
            } else {
                items.add(mapper.songFromModel(it))
            }
            items
        }
        emit(LoadedState(songs))
    }
}
