package app.songs

import app.databinding.ErrorListBindingBase
import app.music.MusicPageFragment

class FavoriteListFragment : MusicPageFragment() {

    override fun onViewCreated() {
        super.onViewCreated()
        if (!myMusicVm.librarySet.allSongs.isEmpty()) {
            onMusicEmpty()
        }
    }

    /**
     * The highlighted id is set before submitList, so rows bound from the new list already see the
     * current media id.
     */
    override fun onMusicEmpty() {
        (binding as ErrorListBindingBase).setHasError(myMusicVm.librarySet.allSongs.isEmpty())
        songAdapter.highlightedMediaId = mainVm.playerController.getMediaId()
        songAdapter.submitList(myMusicVm.librarySet.allSongs)
    }
}
