package app.songs

import android.os.Bundle
import app.databinding.ErrorListBindingBase
import app.library.ArtistListAdapter
import app.music.BaseMusicFragment

class ArtistListFragment : BaseMusicFragment() {

    val artistAdapter: ArtistListAdapter by lazy { ArtistListAdapter() }

    override fun onViewCreated() {
        super.onViewCreated()
        (binding as ErrorListBindingBase).recyclerView.adapter = artistAdapter

        if (!myMusicVm.librarySet.allSongs.isEmpty()) {
            onMusicEmpty()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The whole imageLayout is passed as the transition view, and the transition name is built
        // from the artist. The holder cast assumes ArtistListAdapter only creates its own
        // ViewHolder.
        artistAdapter.actionListener = { holder, artist ->
            mainVm.onMusicListClicked(imageTransit = artist.artistImages.tr,
                itemImageView = (holder as ArtistListAdapter.ViewHolder).binding.imageLayout,
                transitionName = artist.createTransactionName(),
                music = artist)
        }
    }

    /**
     * The error state follows artists, not allSongs.
     */
    override fun onMusicEmpty() {
        (binding as ErrorListBindingBase).setHasError(myMusicVm.librarySet.artists.isEmpty())
        artistAdapter.submitList(myMusicVm.librarySet.artists)
    }

    override fun updateCurrentTab() {
        if (artistAdapter.itemCount > 0) {
            artistAdapter.notifyItemRangeChanged(0, artistAdapter.itemCount)
        }
    }
}
