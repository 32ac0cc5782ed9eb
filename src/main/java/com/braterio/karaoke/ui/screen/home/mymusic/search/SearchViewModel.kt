package com.braterio.karaoke.ui.screen.home.mymusic.search

import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import albumdetail.AlbumMapper
import app.search.SearchMusicModel
import state.DataState
import com.braterio.karaoke.app.KaraokeApp
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import state.ResourceLoading
import repository.LibraryUseCase
import viewmodel.BaseViewModel

@HiltViewModel
class SearchViewModel @Inject constructor(
    private val karaokeApp: KaraokeApp,
    val songUseCase: LibraryUseCase
) : BaseViewModel() {

    /**
     * Loading maps to no results, so earlier results are cleared instead of staying visible.
     */
    val results = stateHolder.map { if (it is ResourceLoading) null else (it as? DataState)?.data as? SearchMusicModel }

    /** True once a search's results are in, found or not. */
    private val isLoaded = stateHolder.map(AlbumMapper.IS_LOADED)

    val loadingState = stateHolder.map { it is ResourceLoading }

    init {
        // No load has started yet (BaseViewModel's holder starts as IdleState too).
        stateHolder.value = state.IdleState()
    }

    private var searchJob: Job? = null

    fun search(name: String?) {
        // A new search cancels one still loading, so the latest text is always searched.
        searchJob?.cancel()
        stateHolder.value = ResourceLoading()
        searchJob = viewModelScope.launch {
            songUseCase.search(karaokeApp, name).collect { stateHolder.value = it }
        }
    }

    override fun getLiveState() = isLoaded

    /**
     * True while a search runs.
     */
    override fun getLoadingLiveData() = loadingState

    override fun refresh() {
    }
}
