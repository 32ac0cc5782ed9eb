/*
 * Shows the albums held in myMusicVm.queue as a list, with an empty state when there are none. A
 * tap on an album passes its id to the activity's ad-then-open flow.
 */
package app.songs

import android.os.Bundle
import app.databinding.ErrorListBindingBase
import app.albumlist.AlbumListAdapter
import app.main.actions.ItemOpenCallback
import base.OnItemClickCallback
import com.braterio.karaoke.model.local.Album
import app.music.BaseMusicFragment
import com.abnteam.karaokeofflinesinglyrics.R

class AlbumListFragment : BaseMusicFragment() {

    val albumAdapter: AlbumListAdapter by lazy { AlbumListAdapter(karaPreference) }

    override fun getLayoutId() = R.layout.fragment_page_music

    override fun onViewCreated() {
        super.onViewCreated()
        (binding as ErrorListBindingBase).recyclerView.adapter = albumAdapter

        // Fills the list at once when albums are already loaded; otherwise the list is left as it
        // is here.
        if (!myMusicVm.queue.albums.isEmpty()) {
            onMusicEmpty()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A tap on an album opens its detail screen, after the interstitial.
        albumAdapter.itemClickCallback = OnItemClickCallback { _, _, album ->
            mainActivity.loadAndShowAd(ItemOpenCallback((album as Album).id, mainActivity, 1))
        }
    }

    override fun onMusicEmpty() {
        (binding as ErrorListBindingBase).setHasError(myMusicVm.queue.albums.isEmpty())
        albumAdapter.submitList(myMusicVm.queue.albums)
    }

    /**
     * Marks every row as changed so each is bound again, without replacing the list; skipped when
     * there are no rows.
     */
    override fun updateCurrentTab() {
        if (albumAdapter.itemCount > 0) {
            albumAdapter.notifyItemRangeChanged(0, albumAdapter.itemCount)
        }
    }
}
