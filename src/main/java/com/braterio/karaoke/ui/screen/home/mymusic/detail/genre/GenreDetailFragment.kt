package com.braterio.karaoke.ui.screen.home.mymusic.detail.genre

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.braterio.karaoke.ui.dialog.song.model.DetailCateFrom
import app.genre.GenreDetailCallback
import app.genre.GenreDetailFragmentArgs
import app.genre.HiltBaseFragment

class GenreDetailFragment : HiltBaseFragment() {

    val viewModel: GenreDetailViewModel by viewModels()
    val args by navArgs<GenreDetailFragmentArgs>()

    override fun onViewCreated() {
        super.onViewCreated()
        binding.viewModel = viewModel
        // The name is passed before the id here, and reloadData repeats the same pair.
        viewModel.loadSongs(args.genreName, args.genreId)
    }

    override fun observeViewModel() {
        // The loaded genre's songs fill the list; a genre that cannot be loaded leaves the screen.
        viewModel.stateHolder.observe(viewLifecycleOwner) {
            GenreDetailCallback(this, 0).invoke(it)
        }

        // The cover is the album art of the genre's first song.
        viewModel.firstSong.observe(viewLifecycleOwner) {
            GenreDetailCallback(this, 1).invoke(it)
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
