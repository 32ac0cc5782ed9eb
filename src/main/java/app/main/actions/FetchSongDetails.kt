/*
 * Looks the song up by its path and hands each result to SongQueueAction with code 1; a null path
 * throws.
 */
package app.main.actions

import com.braterio.karaoke.model.local.Song
import com.braterio.karaoke.ui.activity.main.MainViewModel

suspend fun MainViewModel.fetchSongDetails(song: Song) {
    val flow = songUseCase.loadByQuery(song.path!!)

    flow.collect(
        SongQueueAction(
            song,
            this@fetchSongDetails,
            1
        )
    )
}
