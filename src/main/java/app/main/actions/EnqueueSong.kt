/*
 * Puts a song into the queue list, at the end or just after the saved current index, then reloads
 * the queue by ids and passes the result to InsertQueueCollector.
 */
package app.main.actions

import com.braterio.karaoke.model.local.Song
import com.braterio.karaoke.ui.activity.main.MainViewModel

suspend fun MainViewModel.enqueueSong(song: Song, atCurrentSongIndex: Boolean) {
    @Suppress("UNCHECKED_CAST")
    val queue = queueItems as ArrayList<Song>
    if (!atCurrentSongIndex) {
        queue.add(song)
    } else {
        val preference = karaPreference
        var currentSongIndex = preference.getInt2(0, "Key_CurSong")
        val lastIndex = queue.size - 1

        // Clamps a stale index: with 3 songs and saved index 7, the index becomes 2 and the song
        // goes in at 3.
        if (currentSongIndex > lastIndex) currentSongIndex = lastIndex

        val isInvalidcurrentSongIndex = currentSongIndex < 0 || queue.isEmpty()

        if (isInvalidcurrentSongIndex) {
            queue.add(song)
        } else {
            queue.add(currentSongIndex + 1, song)
        }
    }

    val flow = queueUseCase.loadByIds(queue)

    flow.collect(InsertQueueCollector(this, song, atCurrentSongIndex))
}
