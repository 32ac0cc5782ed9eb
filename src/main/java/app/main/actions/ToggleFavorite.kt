package app.main.actions

import app.data.repository.MusicRepository
import app.data.repository.SongDeleteTask
import app.data.repository.SongInsertTask
import com.braterio.karaoke.model.local.Song
import com.braterio.karaoke.model.resource.DataResponse
import com.braterio.karaoke.ui.activity.main.MainViewModel
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

suspend fun MainViewModel.toggleFavorite() {
    // Throws ClassCastException unless songState currently holds a DataSuccess.
    val song = (songState.value as DataResponse.DataSuccess<Song>).data as Song
    // The flag is flipped in place first, so the branch below sees the new state.
    song.isLoved = !song.isLoved
    // update the song
    val isSongLoved = song.isLoved
    // Throws ClassCastException unless the repository is a MusicRepository.
    val repository = songUseCase.repository as MusicRepository
    // A song that is no longer loved is deleted, and a newly loved one is inserted.
    if (!isSongLoved) {
        val songUpdateWorker =
            flow(
                SongDeleteTask(
                    repository,
                    song
                )
            ).flowOn(repository.ioDispatcher)

        songUpdateWorker.collect(
            SongCollector(
                this,
                song,
                3
            )
        )
    } else {
        val songfavoriteWorker =
            flow(
                SongInsertTask(
                    repository,
                    song
                )
            ).flowOn(repository.ioDispatcher)

        songfavoriteWorker.collect(
            SongCollector(
                this,
                song,
                2
            )
        )
    }
}
