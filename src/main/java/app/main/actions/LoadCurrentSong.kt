package app.main.actions

import com.braterio.karaoke.model.local.Song
import com.braterio.karaoke.model.resource.DataResponse
import com.braterio.karaoke.ui.activity.main.MainViewModel

@Suppress("UNCHECKED_CAST")
suspend fun MainViewModel.loadCurrentSong() {
    // Throws ClassCastException unless songState holds a DataSuccess, and NullPointerException if
    // the song has no path.
    val tempSong = (songState.value as DataResponse.DataSuccess<Song>).data as Song
    songUseCase.loadByQuery(tempSong.path!!).collect(SongCollector(tempSong, this, 0))
}
