package app.songaction2

import app.ui.model.ActionType
import com.braterio.karaoke.model.local.Song

/**
 * Carries out the action picked on a song's action sheet.
 */
fun interface SongActionCallback {
    fun onSongAction(song: Song, action: ActionType)
}
