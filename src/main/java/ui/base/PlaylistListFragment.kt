package ui.base

import app.databinding.ErrorListBindingBase
import com.braterio.karaoke.ui.list.BaseListFragment

/**
 * A list of playlists
 */
class PlaylistListFragment : BaseListFragment() {

    override fun onStart() {
        super.onStart()

        // An empty playlist list skips the update, so the view keeps whatever it last showed.
        if (mainActivity().viewModel().state.playlists.isNotEmpty()) {
            updateContent()
        }
    }

    override fun onStop() {
        // nothing
    }

    override fun updateContent() {
        (binding as ErrorListBindingBase).setHasError(mainActivity().viewModel().state.playlists.isEmpty())
        listAdapter.setItems(mainActivity().viewModel().state.playlists)
    }
}
