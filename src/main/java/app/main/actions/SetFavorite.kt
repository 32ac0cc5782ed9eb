package app.main.actions

import app.data.repository.MusicRepository
import app.data.repository.SongDeleteTask
import app.data.repository.SongInsertTask
import com.braterio.karaoke.model.local.Song
import com.braterio.karaoke.ui.activity.main.MainViewModel
import kotlinx.coroutines.flow.flowOn
import state.SuccessState

// The stored favourites, found by path, tell whether the song is loved and give its row id:
// a song already stored is removed, never stored twice, and a song not stored (the playing
// song carries its queue row's id) has none, so its insert never replaces another song's row.
suspend fun MainViewModel.readFavorite(song: Song) {
    songUseCase.loadByQuery(song.path).collect {
        song.loved = it is SuccessState
        song.id = if (it is SuccessState) (it.data as Song).id else null
    }
}

suspend fun MainViewModel.setFavorite(song: Song) {
    readFavorite(song)
    // The passed song is changed in place before the write, and its new value decides between
    // delete and insert.
    song.loved = !song.loved
    // update the song
    val isLoved = song.loved
    if (!isLoved) {
        // Throws ClassCastException unless the repository is a MusicRepository.
        val repository = songUseCase.repository as MusicRepository
        repository.SongDeleteTask(song).flowOn(repository.ioDispatcher).collect(SongQueueAction(this, song, 5))
    } else {
        val repository = songUseCase.repository as MusicRepository
        repository.SongInsertTask(song).flowOn(repository.ioDispatcher).collect(SongQueueAction(this, song, 4))
    }
}
