package com.braterio.karaoke.ui.screen.home.karaoke.search

import repository.RepositoryHolder
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.braterio.karaoke.app.KaraokeApp
import kotlinx.coroutines.launch
import le.ResourceLoading
import viewmodel.BaseViewModel

class SearchKaraViewModel(
    val karaokeApp: KaraokeApp,
    val karaokeUseCase: RepositoryHolder
): BaseViewModel() {

    private val liveStateData = stateHolder.map { it }
    override fun getLiveState(): LiveData<*> { return liveStateData }
    private val adsLiveData = stateHolder.map { it }
    override fun getAdsLiveData(): LiveData<*> { return adsLiveData }

    /**
     * Searches
     *
     * @param text
     */
    fun search(text: String? = null) {
        // New searches are dropped while one is loading, so the latest text may not be searched.
        if (stateHolder.value !is ResourceLoading) {
            stateHolder.value = ResourceLoading()
            viewModelScope.launch {
                // Null text from the initial call is passed through as is.
                runSearch(text, this@SearchKaraViewModel)
            }
        }
    }

    val searchLiveData: LiveData<*>

    init {
        // Mirrors stateHolder, so it emits the same values as liveStateData.
        searchLiveData = stateHolder.map { it }
    }

    override fun refresh() {

    }
}
