/*
 * Shows songLists().artists through an AlbumCountHeader adapter, and a tapped row opens category 0
 * with the item's name. The adapter comes from a lazy created in onCreate, goes onto the recycler
 * view in every onStart, and is filled by updateContent alongside the error flag.
 */
package ui.base

import android.os.Bundle
import adapter.AlbumCountHeader
import app.databinding.ErrorListBindingBase
import app.karaoke.model.KaraCateModel
import base.OnItemClickCallback

/**
 * A list of songs
 */
class SongListFragment : HiltFragmentOne() {
    companion object {
        const val DEFAULT_POSITION: Int = 0
    }

    /**
     * First evaluated in onCreate, where the click callback is set.
     */
    private val adapterLazy = lazy { AlbumCountHeader(karaPreference) }

    private val adapter: AlbumCountHeader
        get() {
            return adapterLazy.value as AlbumCountHeader
        }

    override fun onStart() {
        super.onStart()
        (binding as ErrorListBindingBase).recyclerView.adapter = adapter
        // No artists means no update here, so the error flag is left unset on start.
        if (songLists().artists.isNotEmpty()) {
            updateContent()
        }
    }

    override fun updateContent() {
        (binding as ErrorListBindingBase).setHasError(songLists().artists.isEmpty())
        adapter.setItems(songLists().artists)
    }

    override fun refreshItems() {
        if (adapter.itemCount <= 0) {
            return
        }
        // Rebinds all rows in place; with 8 items, positions 0 to 7 are redrawn.
        adapter.notifyItemRangeChanged(0, adapter.itemCount)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        adapter.itemClickCallback = OnItemClickCallback { _, _, item -> mainActivity.openCategory(0, (item as KaraCateModel).name) }
    }
}
