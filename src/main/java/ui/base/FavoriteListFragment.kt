package ui.base

import app.databinding.ErrorListBindingBase
import com.braterio.karaoke.ui.list.BaseListFragment

/**
 * A list of favorites
 */
class FavoriteListFragment : BaseListFragment() {

    override fun onStart() {
        super.onStart()

        // No favorites means no update, so the view keeps whatever it last showed.
        if (mainActivity().viewModel().state.favorites.isNotEmpty()) {
            updateContent()
        }
    }

    override fun onStop() {
        // nothing
    }

    override fun updateContent() {
        (binding as ErrorListBindingBase).setHasError(mainActivity().viewModel().state.favorites.isEmpty())
        listAdapter.setItems(mainActivity().viewModel().state.favorites)
    }
}
