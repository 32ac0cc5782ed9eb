package songaction

import com.braterio.karaoke.model.local.Song

/** What the song dialogs ask of the main screen: arm the sleep timer, share songs. */
interface OnSongActionListener {
    fun setSleepTimer(delay: Long)

    fun shareSongs(songList: List<Song>)
}
