/*
 * Shows songLists().songs in the inherited listAdapter, flagging an error when the list is empty;
 * onStart refreshes only when songs exist.
 */
package ui.base

import app.databinding.ErrorListBindingBase
import com.braterio.karaoke.ui.list.BaseListFragment

/**
 * A list of playlists
 */
class PlaylistListFragment : BaseListFragment() {

    override fun onStart() {
        super.onStart()

        if (songLists().songs.isNotEmpty()) {
            updateContent()
        }
    }

    override fun onStop() {
        super.onStop()
    }

    override fun updateContent() {
        (binding as ErrorListBindingBase).setHasError(songLists().songs.isEmpty())
        listAdapter.setItems(songLists().songs)
    }
}
