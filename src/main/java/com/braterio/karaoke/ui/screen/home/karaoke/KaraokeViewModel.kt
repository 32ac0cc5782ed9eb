package com.braterio.karaoke.ui.screen.home.karaoke

import repository.RepositoryHolder
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.braterio.karaoke.app.KaraokeApp
import app.karaoke.model.SongLists
import kotlinx.coroutines.launch
import le.ResourceLoading
import app.prefs.PrefsStore
import viewmodel.BaseViewModel

class KaraokeViewModel(
    private val karaokeApp: KaraokeApp,
    private val karaokeUseCase: RepositoryHolder,
    private val karaPreference: PrefsStore
) : BaseViewModel() {

    var songLists = SongLists()

    private val liveStateData = stateHolder.map { it }
    override fun getLiveState(): LiveData<*> { return liveStateData }
    private val adsLiveData = stateHolder.map { it }
    override fun getAdsLiveData(): LiveData<*> { return adsLiveData }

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
     * Update Data
     */
    override fun refresh() {
        // Refresh goes through the same loading guard.
        loadKaraoke()
    }
}
