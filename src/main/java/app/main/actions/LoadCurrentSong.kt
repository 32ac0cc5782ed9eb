/*
 * Takes the song held in the loaded queue state, looks it up by path, and hands each result to
 * SongQueueAction with code 0.
 */
package app.main.actions

import com.braterio.karaoke.model.local.Song
import state.LoadedState
import com.braterio.karaoke.ui.activity.main.MainViewModel

@Suppress("UNCHECKED_CAST")
suspend fun MainViewModel.loadCurrentSong() {
    val tempSong = (queueStateLiveData.value as LoadedState).data as Song
    songUseCase.loadByQuery(tempSong.path!!).collect(SongQueueAction(tempSong, this, 0))
}
