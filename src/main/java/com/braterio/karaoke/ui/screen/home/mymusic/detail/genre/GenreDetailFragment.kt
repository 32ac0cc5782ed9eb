package com.braterio.karaoke.ui.screen.home.mymusic.detail.genre

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.braterio.karaoke.ui.dialog.song.model.DetailCateFrom
import app.genre.GenreDetailFragmentArgs
import app.genre.HiltBaseFragment

class GenreDetailFragment : HiltBaseFragment() {

    private val viewModel: GenreDetailViewModel by viewModels()
    val args by navArgs<GenreDetailFragmentArgs>()

    override fun onViewCreated() {
        super.onViewCreated()
        binding.viewModel = viewModel
        // The name is passed before the id here, and reloadData repeats the same pair.
        viewModel.loadSongs(args.genreName, args.genreId)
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
        viewModel.loadSongs(args.genreName, args.genreId)
    }


    /**
     * Reports SongList, not a genre-specific source.
     */
    override fun getCateFrom() = DetailCateFrom.SongList

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
