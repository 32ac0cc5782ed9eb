package previewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.karaoke.model.KaraokeSongInfo
import com.braterio.karaoke.app.KaraokeApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import repository.RepositoryHolder
import state.NotLoadedState
import state.DataState
import state.LoadedState
import state.ResourceLoading

/**
 * Loads one karaoke song from karamidi.db for the sing screens and keeps its favourite mark.
 * stateHolder holds ResourceLoading while loading, then LoadedState with the KaraokeSongInfo, or
 * NotLoadedState when the song is not there.
 */
open class BasePreviewViewModel(
    private val application: KaraokeApp,
    private val repositoryHolder: RepositoryHolder
) : ViewModel() {

    @JvmField
    val stateHolder = MutableLiveData<DataState>(ResourceLoading())

    val isLoaded: LiveData<Boolean> = stateHolder.map { it is LoadedState }

    @JvmField
    val favorite: LiveData<Boolean> = stateHolder.map { (it.song()?.midiModel?.favorite) == true }

    /** The loaded song, or null before it is loaded. */
    val karaokeSongInfo: KaraokeSongInfo?
        get() = stateHolder.value?.song()

    fun loadSong(songId: Long) {
        if (karaokeSongInfo?.midiModel?.songId == songId) return
        stateHolder.value = ResourceLoading()
        viewModelScope.launch {
            val song = withContext(Dispatchers.IO) { repositoryHolder.repository.loadKaraSong(songId) }
            stateHolder.value = if (song == null) NotLoadedState(null) else LoadedState(song)
        }
    }

    /** Flips the loaded song's favourite mark in karamidi.db and in the shown state. */
    suspend fun toggleFavorite() {
        val song = karaokeSongInfo ?: return
        val midiModel = song.midiModel
        val favorite = midiModel.favorite != true
        withContext(Dispatchers.IO) {
            repositoryHolder.repository.saveKaraFavorite(midiModel.songId ?: return@withContext, favorite)
        }
        midiModel.favorite = favorite
        stateHolder.value = LoadedState(song)
    }

    private fun DataState.song(): KaraokeSongInfo? = (this as? LoadedState)?.data as? KaraokeSongInfo
}
