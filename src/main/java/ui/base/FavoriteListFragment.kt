/*
 * Shows songLists().playlists in the inherited listAdapter, marking the error state when there are
 * none; onStart refreshes only when playlists exist.
 */
package ui.base

import app.databinding.ErrorListBindingBase
import com.braterio.karaoke.ui.list.BaseListFragment

/**
 * A list of favorites
 */
class FavoriteListFragment : BaseListFragment() {

    override fun onStart() {
        super.onStart()

        if (songLists().playlists.isNotEmpty()) {
            updateContent()
        }
    }

    override fun onStop() {
        super.onStop()
    }

    override fun updateContent() {
        (binding as ErrorListBindingBase).setHasError(songLists().playlists.isEmpty())
        listAdapter.setItems(songLists().playlists)
    }
}
