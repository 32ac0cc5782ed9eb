/*
 * Flips the loved flag of the song in the loaded queue state and stores it on the IO dispatcher:
 * an unloved song is deleted, a loved one inserted, with SongQueueAction told code 3 or 2.
 */
package app.main.actions

import app.data.repository.MusicRepository
import app.data.repository.SongDeleteTask
import app.data.repository.SongInsertTask
import com.braterio.karaoke.model.local.Song
import state.LoadedState
import com.braterio.karaoke.ui.activity.main.MainViewModel
import kotlinx.coroutines.flow.flowOn

suspend fun MainViewModel.toggleFavorite() {
    val song = (queueStateLiveData.value as LoadedState).data as Song
    // Syncs loved and id with the stored row first, so the flip starts from what is stored, not
    // from a stale flag.
    readFavorite(song)
    song.loved = !song.loved
    // update the song
    val isSongLoved = song.loved
    val repository = songUseCase.repository as MusicRepository
    if (!isSongLoved) {
        val songUpdateWorker =
            repository.SongDeleteTask(song).flowOn(repository.ioDispatcher)

        songUpdateWorker.collect(
            SongQueueAction(
                this,
                song,
                3
            )
        )
    } else {
        val songfavoriteWorker =
            repository.SongInsertTask(song).flowOn(repository.ioDispatcher)

        songfavoriteWorker.collect(
            SongQueueAction(
                this,
                song,
                2
            )
        )
    }
}
