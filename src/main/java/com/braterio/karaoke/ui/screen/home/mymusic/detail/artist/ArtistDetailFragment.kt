package com.braterio.karaoke.ui.screen.home.mymusic.detail.artist

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.ui.artist.ArtistDetailFragmentArgs
import app.ui.artist.ArtistEventHandler
import app.ui.artist.HiltFragmentBase
import com.braterio.karaoke.ui.dialog.song.model.DetailCateFrom

class ArtistDetailFragment : HiltFragmentBase() {

    val viewModel: ArtistDetailViewModel by viewModels()
    val args by navArgs<ArtistDetailFragmentArgs>()

    override fun onViewCreated() {
        super.onViewCreated()
        binding.viewModel = viewModel
        // Reloads on every view creation. A call made while a load is still running is dropped by
        // the view model's loading guard.
        viewModel.loadSongs(args.artistId)
    }

    override fun observeViewModel() {
        // The loaded artist's songs fill the list; an artist that cannot be loaded leaves the
        // screen.
        viewModel.stateHolder.observe(viewLifecycleOwner) {
            ArtistEventHandler(this, 0).invoke(it)
        }

        // The cover is the album art of the artist's first song.
        viewModel.firstSong.observe(viewLifecycleOwner) {
            ArtistEventHandler(this, 1).invoke(it)
        }
    }

    override fun reloadData() {
        // Reload reuses the same artistId from the navigation arguments.
        viewModel.loadSongs(args.artistId)
    }

    override fun getCateFrom() = DetailCateFrom.SongArtist

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
