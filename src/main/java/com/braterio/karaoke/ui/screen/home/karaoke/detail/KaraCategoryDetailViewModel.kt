package com.braterio.karaoke.ui.screen.home.karaoke.detail

import repository.RepositoryHolder
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.braterio.karaoke.app.KaraokeApp
import kotlinx.coroutines.launch
import le.ResourceLoading
import app.prefs.PrefsStore
import viewmodel.BaseViewModel

class KaraCategoryDetailViewModel(
    karaokeApp: KaraokeApp,
    private val karaokeUseCase: RepositoryHolder,
    karaPreference: PrefsStore
) : BaseViewModel() {

    private val categoryLiveData = stateHolder.map { it }

    private val liveStateData = stateHolder.map { it }
    override fun getLiveState(): LiveData<*> { return liveStateData }
    private val adsLiveData = stateHolder.map { it }
    override fun getAdsLiveData(): LiveData<*> { return adsLiveData }

    fun loadCategoryDetail(index: Int, categoryLabel: String) {
        // A request made while another is loading is dropped, even for a different index or label.
        if (stateHolder.value !is ResourceLoading) {
            stateHolder.value = ResourceLoading()
            viewModelScope.launch {
                // This calls the three-argument loadCategoryDetail, not this method, so it does
                // not recurse.
                loadCategoryDetail(index, categoryLabel, this@KaraCategoryDetailViewModel)
            }
        }
    }

    override fun refresh() {

    }
}
