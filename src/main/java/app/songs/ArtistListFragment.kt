/*
 * Shows the artists held in myMusicVm.queue through the same adapter type as the album list, with
 * an empty state when there are none. A tap passes the artist's id to the activity's ad-then-open
 * flow, with 2 as the last argument where the album list passes 1.
 */
package app.songs

import android.os.Bundle
import app.databinding.ErrorListBindingBase
import app.albumlist.AlbumListAdapter
import app.main.actions.ItemOpenCallback
import base.OnItemClickCallback
import com.braterio.karaoke.model.local.Artist
import app.music.BaseMusicFragment

class ArtistListFragment : BaseMusicFragment() {

    val artistAdapter: AlbumListAdapter by lazy { AlbumListAdapter(karaPreference) }

    override fun onViewCreated() {
        super.onViewCreated()
        (binding as ErrorListBindingBase).recyclerView.adapter = artistAdapter

        if (!myMusicVm.queue.artists.isEmpty()) {
            onMusicEmpty()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A tap on an artist opens its detail screen, after the interstitial.
        artistAdapter.itemClickCallback = OnItemClickCallback { _, _, artist ->
            mainActivity.loadAndShowAd(ItemOpenCallback((artist as Artist).id, mainActivity, 2))
        }
    }

    /**
     * Runs whether or not the list is empty, despite its name: it sets the empty state from the
     * current artists and then submits them.
     */
    override fun onMusicEmpty() {
        (binding as ErrorListBindingBase).setHasError(myMusicVm.queue.artists.isEmpty())
        artistAdapter.submitList(myMusicVm.queue.artists)
    }

    override fun updateCurrentTab() {
        if (artistAdapter.itemCount > 0) {
            artistAdapter.notifyItemRangeChanged(0, artistAdapter.itemCount)
        }
    }
}
