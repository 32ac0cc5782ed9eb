/*
 * The sheet passes the song and the picked ActionType to onSongAction, and the when sends each
 * value down one of four routes: a coroutine in the main view model's scope, loadAndShowAd with an
 * ItemOpenCallback, a dialog shown on the activity's fragment manager under its own tag, or the
 * activity's share.
 */
package app.songaction2

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.main.actions.ActivityHolder
import app.main.actions.ActivitySongPair
import app.main.actions.ItemOpenCallback
import app.main.actions.enqueueSong
import app.main.actions.setFavorite
import app.ui.model.ActionType
import com.braterio.karaoke.model.local.Song
import com.braterio.karaoke.ui.activity.main.MainActivity
import kotlinx.coroutines.launch
import ui.dialog.DeleteSongDialog
import ui.dialog.SongInfoDialog

/**
 * Carries out the rows of the song action sheet on the main screen: favourite, play next, add to
 * queue, go to album or artist, the set-as sheet, the delete confirmation, share and song info.
 */
class SongActionHandler(private val main: MainActivity) : SongActionCallback {

    override fun onSongAction(song: Song, action: ActionType) {
        val model = main.viewModel
        when (action) {
            // The view model's scope keeps these suspend calls running until the view model is
            // cleared.
            ActionType.Favorite -> model.viewModelScope.launch { model.setFavorite(song) }
            // The flag is the only difference between PlayNext (true) and AddToQueue (false).
            ActionType.PlayNext -> model.viewModelScope.launch { model.enqueueSong(song, true) }
            ActionType.AddToQueue -> model.viewModelScope.launch { model.enqueueSong(song, false) }
            // ItemOpenCallback's last argument says which id it gets: 1 with the album id here, 2
            // with the artist id below.
            ActionType.GoToAlbum -> main.loadAndShowAd(ItemOpenCallback(song.albumId, main, 1))
            ActionType.GoToArtist -> main.loadAndShowAd(ItemOpenCallback(song.artistId, main, 2))
            ActionType.SetAs -> app.songaction.SongActionDialog().apply {
                arguments = songArguments(song)
                listener = ActivityHolder(main)
            }.show(main.supportFragmentManager, "Set-As")
            ActionType.Delete -> DeleteSongDialog().apply {
                arguments = Bundle().apply { putInt("Data", 1) }
                viewModel = ActivitySongPair(main, song)
            }.show(main.supportFragmentManager, "Delete-Song")
            ActionType.Share -> main.shareSongs(listOf(song))
            ActionType.Info -> SongInfoDialog().apply {
                arguments = songArguments(song)
            }.show(main.supportFragmentManager, "Song-Info")
        }
    }

    /**
     * SetAs and Info both read the song from this one Parcelable key, "Song".
     */
    private fun songArguments(song: Song) = Bundle().apply { putParcelable("Song", song) }
}
