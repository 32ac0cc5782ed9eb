/*
 * Lists the songs in myMusicVm.queue and shows the empty state when there are none;
 * updateCurrentTab marks every row changed so each is bound again.
 */
package app.songs

import app.databinding.ErrorListBindingBase
import app.music.MusicPageFragment

/**
 * The device's songs.
 */
class SongListFragment : MusicPageFragment() {

    override fun onViewCreated() {
        super.onViewCreated()
        (binding as ErrorListBindingBase).recyclerView.adapter = songAdapter

        // The list is filled here only when songs are already present.
        if (!myMusicVm.queue.songs.isEmpty()) {
            onMusicEmpty()
        }
    }

    override fun onMusicEmpty() {
        (binding as ErrorListBindingBase).setHasError(myMusicVm.queue.songs.isEmpty())
        songAdapter.submitList(myMusicVm.queue.songs)
    }

    override fun updateCurrentTab() {
        if (songAdapter.itemCount > 0) {
            songAdapter.notifyItemRangeChanged(0, songAdapter.itemCount)
        }
    }
}
