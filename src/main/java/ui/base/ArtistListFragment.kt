package ui.base

import android.os.Bundle
import com.google.android.gms.internal.ads.lv
import adapter.GenreCountHeader
import app.databinding.ErrorListBindingBase
import app.factory.ServiceLambda

/**
 * A list of artists
 */
class ArtistListFragment : HiltFragmentThree() {
    companion object {
        const val DEFAULT_POSITION: Int = 0
    }

    /**
     * Built on first access. onCreate touches it first, so the listener is set before onStart
     * attaches it.
     */
    private val adapterLazy = lazy(ServiceLambda(this, 15))

    private val adapter: GenreCountHeader
        get() {
            return adapterLazy.value as GenreCountHeader
        }

    override fun onStart() {
        super.onStart()
        (binding as ErrorListBindingBase).recyclerView.adapter = adapter
        // Gated on favorites, though the content shown is artists.
        if (mainActivity().viewModel().state.favorites.isNotEmpty()) {
            updateContent()
        }
    }

    override fun updateContent() {
        (binding as ErrorListBindingBase).setHasError(mainActivity().viewModel().state.artists.isEmpty())
        adapter.setItems(mainActivity().viewModel().state.artists)
    }

    override fun refreshItems() {
        // An empty adapter has no range to notify. With 12 items, rows 0 to 11 are rebound.
        if (adapter.itemCount <= 0) {
            return
        }
        adapter.notifyItemRangeChanged(0, adapter.itemCount)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        adapter.listener = lv(this, 11)
    }
}
