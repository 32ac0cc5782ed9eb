package app.songs

import android.os.Bundle
import app.databinding.ErrorListBindingBase
import app.library.SongListAdapter

/**
 * The adapter is lazy, so onCreate can set its listener before any view exists.
 */
class SongListFragment : BaseSongListFragment() {

    val songAdapter: SongListAdapter by lazy {
        SongListAdapter(
            highlightCurrent = true,
            mainViewModel = mainVm,
            menuActions = menuActions()
        )
    }

    override fun onViewCreated() {
        super.onViewCreated()
        (binding as ErrorListBindingBase).recyclerView.adapter = songAdapter

        if (!myMusicVm.librarySet.allSongs.isEmpty()) {
            onMusicEmpty()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        songAdapter.actionListener = onItemClicked
    }

    /**
     * The error state and the rows both come from the same songs list.
     */
    override fun onMusicEmpty() {
        (binding as ErrorListBindingBase).setHasError(myMusicVm.librarySet.songs.isEmpty())
        songAdapter.submitList(myMusicVm.librarySet.songs)
    }

    /**
     * Rebinds every row without changing the list. A zero-length range is skipped.
     */
    override fun updateCurrentTab() {
        if (songAdapter.itemCount > 0) {
            songAdapter.notifyItemRangeChanged(0, songAdapter.itemCount)
        }
    }
}
