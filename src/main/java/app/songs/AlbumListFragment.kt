package app.songs

import android.os.Bundle
import app.databinding.ErrorListBindingBase
import app.library.AlbumListAdapter
import app.music.BaseMusicFragment
import com.abnteam.karaokeofflinesinglyrics.R

class AlbumListFragment : BaseMusicFragment() {

    val albumAdapter: AlbumListAdapter by lazy { AlbumListAdapter() }

    override fun getLayoutId() = R.layout.fragment_page_music

    override fun onViewCreated() {
        super.onViewCreated()
        (binding as ErrorListBindingBase).recyclerView.adapter = albumAdapter

        if (!myMusicVm.librarySet.allSongs.isEmpty()) {
            onMusicEmpty()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The holder cast assumes this adapter only creates AlbumListAdapter.ViewHolder. The cover
        // view and the album's transition name are passed together so the opened screen can
        // transition from that image.
        albumAdapter.actionListener = { holder, album ->
            mainVm.onMusicListClicked(imageTransit = album.imageTransit,
                itemImageView = (holder as AlbumListAdapter.ViewHolder).binding.albumImage,
                transitionName = album.transitionName,
                music = album)
        }
    }

    /**
     * The error state follows albums rather than allSongs, so a library with songs but no albums
     * still shows it.
     */
    override fun onMusicEmpty() {
        (binding as ErrorListBindingBase).setHasError(myMusicVm.librarySet.albums.isEmpty())
        albumAdapter.submitList(myMusicVm.librarySet.albums)
    }

    override fun updateCurrentTab() {
        if (albumAdapter.itemCount > 0) {
            albumAdapter.notifyItemRangeChanged(0, albumAdapter.itemCount)
        }
    }
}
