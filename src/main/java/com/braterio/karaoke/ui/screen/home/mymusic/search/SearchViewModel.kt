package com.braterio.karaoke.ui.screen.home.mymusic.search

import androidx.lifecycle.viewModelScope
import com.braterio.karaoke.app.KaraokeApp
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import livedata.map
import resource.ResourceLoading
import repository.LibraryUseCase
import viewmodel.BaseViewModel

@HiltViewModel
class SearchViewModel @Inject constructor(
    private val karaokeApp: KaraokeApp,
    private val songUseCase: LibraryUseCase
) : BaseViewModel() {

    /**
     * Loading maps to an empty list, so earlier results are cleared instead of staying visible.
     */
    val results = stateHolder.map { if (it is ResourceLoading) emptyList() else it.data }

    private val emptyState = stateHolder.map { it.data.isNullOrEmpty() }

    val loadingState = stateHolder.map { it is ResourceLoading }

    fun search(name: String?) {
        // A call while a search is pending returns without work.
        if (stateHolder.value is ResourceLoading) {
            return
        }
        stateHolder.value = ResourceLoading()
        viewModelScope.launch {
            waiting(name)
        }
    }

    override fun getLiveState() = results

    /**
     * True when data is null or empty.
     */
    override fun getAdsLiveData() = emptyState

    override fun refresh() {
    }
}
