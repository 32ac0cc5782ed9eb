package ui.base

import android.os.Bundle
import com.google.android.gms.internal.ads.lv
import adapter.ArtistCountHeader
import app.databinding.ErrorListBindingBase
import app.factory.ServiceLambda

/**
 * A list of albums
 */
class AlbumListFragment : HiltFragmentTwo() {
    companion object {
        const val DEFAULT_POSITION: Int = 0
    }

    /**
     * Built on first access. onCreate touches it first, so the listener is set before onStart
     * attaches it.
     */
    private val adapterLazy = lazy(ServiceLambda(this, 14))

    private val adapter: ArtistCountHeader
        get() {
            return adapterLazy.value as ArtistCountHeader
        }

    override fun onStart() {
        super.onStart()
        (binding as ErrorListBindingBase).recyclerView.adapter = adapter
        // Gated on favorites, though the content shown is albums.
        if (mainActivity().viewModel().state.favorites.isNotEmpty()) {
            updateContent()
        }
    }

    override fun updateContent() {
        (binding as ErrorListBindingBase).setHasError(mainActivity().viewModel().state.albums.isEmpty())
        adapter.setItems(mainActivity().viewModel().state.albums)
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

        adapter.listener = lv(this, 10)
    }
}
