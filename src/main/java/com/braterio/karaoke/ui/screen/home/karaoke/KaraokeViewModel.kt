package com.braterio.karaoke.ui.screen.home.karaoke

import repository.RepositoryHolder
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import albumdetail.AlbumMapper
import com.braterio.karaoke.app.KaraokeApp
import app.karaoke.model.SongLists
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import state.ResourceLoading
import app.data.repository.AllSongsLoader
import app.fragment.KaraokeStateCollector
import app.prefs.PrefsStore
import viewmodel.BaseViewModel

class KaraokeViewModel(
    private val karaokeApp: KaraokeApp,
    private val karaokeUseCase: RepositoryHolder,
    private val karaPreference: PrefsStore
) : BaseViewModel() {

    var songLists = SongLists()

    /** True when the catalogue is empty or failed to load. */
    @JvmField
    val isError = stateHolder.map(AlbumMapper.ALBUM_RESULT)
    override fun getLiveState(): LiveData<*> { return isError }
    @JvmField
    val isLoading = stateHolder.map(AlbumMapper.SONG_RESULT)
    override fun getAdsLiveData(): LiveData<*> { return isLoading }

    fun loadKaraoke(){
        // A call made while the state is ResourceLoading is dropped, so a refresh during a load
        // does nothing.
        if (stateHolder.value !is ResourceLoading) {
            // The state is set before launching so that an immediate second call already sees the
            // loading state.
            stateHolder.value = ResourceLoading()
            viewModelScope.launch {
                initKaraoke(this@KaraokeViewModel)
            }
        }
    }

    /**
     * Loads every karaoke song, grouped, and hands the result to the view model's state.
     */
    private suspend fun initKaraoke(viewModel: KaraokeViewModel) {
        flow<Any?> { AllSongsLoader(karaokeUseCase.repository).invoke(this) }
            .flowOn(karaokeUseCase.repository.ioDispatcher)
            .collect(KaraokeStateCollector(viewModel, 0))
    }

    /**
     * Update Data
     */
    override fun refresh() {
        // Refresh goes through the same loading guard.
        loadKaraoke()
    }
}
