package com.braterio.karaoke.ui.screen.home.mymusic.detail.artist

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.ui.artist.ArtistDetailFragmentArgs
import app.ui.artist.HiltFragmentBase
import com.braterio.karaoke.ui.dialog.song.model.DetailCateFrom

class ArtistDetailFragment : HiltFragmentBase() {

    private val viewModel: ArtistDetailViewModel by viewModels()
    val args by navArgs<ArtistDetailFragmentArgs>()

    override fun onViewCreated() {
        super.onViewCreated()
        binding.viewModel = viewModel
        // Reloads on every view creation. A call made while a load is still running is dropped by
        // the view model's loading guard.
        viewModel.loadSongs(args.artistId)
    }

    override fun observeViewModel() {
        viewModel.stateHolder.observe(viewLifecycleOwner) {
        }

        viewModel.songList.observe(viewLifecycleOwner) {
            // The whole list is redrawn on each songList emission.
            adapter.notifyDataSetChanged()
        }
    }

    override fun reloadData() {
        // Reload reuses the same artistId from the navigation arguments.
        viewModel.loadSongs(args.artistId)
    }

    override fun getCateFrom() = DetailCateFrom.ArtistDetail

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
