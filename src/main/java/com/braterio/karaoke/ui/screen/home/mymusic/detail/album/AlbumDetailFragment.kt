package com.braterio.karaoke.ui.screen.home.mymusic.detail.album

import albumdetail.AlbumDetailBase
import albumdetail.AlbumDetailFragmentArgs
import albumdetail.AlbumDetailHandler
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.braterio.karaoke.ui.dialog.song.model.DetailCateFrom

/**
 * An album of the device's library: its cover and its tracks.
 */
class AlbumDetailFragment : AlbumDetailBase() {

    val viewModel: AlbumDetailViewModel by viewModels()
    val args by navArgs<AlbumDetailFragmentArgs>()

    override fun onViewCreated() {
        super.onViewCreated()
        binding.viewModel = viewModel
        viewModel.loadSongs(args.albumId)
    }

    override fun observeViewModel() {
        // The loaded album's tracks fill the list; an album that cannot be loaded leaves the
        // screen.
        viewModel.stateHolder.observe(viewLifecycleOwner) {
            AlbumDetailHandler(this, 0).invoke(it)
        }
        // The cover is the album art of the first track.
        viewModel.firstSong.observe(viewLifecycleOwner) {
            AlbumDetailHandler(this, 1).invoke(it)
        }
    }

    override fun reloadData() {
        viewModel.loadSongs(args.albumId)
    }

    override fun getCateFrom() = DetailCateFrom.SongAlbum

    companion object {
        const val DEFAULT_PAGE = 0
    }
}
