package app.songs

import app.databinding.ErrorListBindingBase
import app.music.MusicPageFragment

class FavoriteListFragment : MusicPageFragment() {

    override fun onViewCreated() {
        super.onViewCreated()
        if (!myMusicVm.queue.videos.isEmpty()) {
            onMusicEmpty()
        }
    }

    /**
     * The favourite songs, or the empty state when there are none.
     */
    override fun onMusicEmpty() {
        (binding as ErrorListBindingBase).setHasError(myMusicVm.queue.videos.isEmpty())
        songAdapter.submitList(myMusicVm.queue.videos)
    }
}
