package com.braterio.karaoke.ui.screen.home.karaoke.search

import repository.RepositoryHolder
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import albumdetail.AlbumMapper
import app.data.repository.AlbumSearchQuery
import app.data.repository.SearchSongsCoroutine
import app.ui.search.SearchResultsMerger
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import state.NotLoadedState
import state.DataState
import state.SuccessState
import com.braterio.karaoke.app.KaraokeApp
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import state.LoadedState
import state.ResourceLoading
import viewmodel.BaseViewModel

class SearchKaraViewModel(
    val karaokeApp: KaraokeApp,
    val karaokeUseCase: RepositoryHolder
): BaseViewModel() {

    /** True once results are shown. */
    private val liveStateData = stateHolder.map(AlbumMapper.IS_LOADED)
    override fun getLiveState(): LiveData<*> { return liveStateData }
    /** True while a search runs. */
    private val loadingLiveData = stateHolder.map(AlbumMapper.IS_LOADING)
    override fun getLoadingLiveData(): LiveData<*> { return loadingLiveData }

    private var searchJob: Job? = null

    /**
     * Searches
     *
     * @param text
     */
    fun search(text: String? = null) {
        // A new search cancels one still loading, so the latest text is always searched.
        searchJob?.cancel()
        stateHolder.value = ResourceLoading()
        searchJob = viewModelScope.launch {
            // Null text from the initial call is passed through as is.
            runSearch(text, this@SearchKaraViewModel)
        }
    }

    val searchLiveData: LiveData<*>

    init {
        // Mirrors stateHolder, so it emits the same values as liveStateData.
        searchLiveData = stateHolder.map { it }
    }

    /**
     * Searches the karaoke songs by title and the albums by name, and shows both in one model.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun runSearch(text: String?, viewModel: SearchKaraViewModel) {
        val repository = karaokeUseCase.repository
        val songs = flow<Any> { SearchSongsCoroutine(repository, text).invoke(this) }.map { found(it) }
        val albums = flow<Any?> { repository.AlbumSearchQuery(text, this) }.map { found(it) }
        combine(songs, albums, SearchResultsMerger(text, null, 0) as suspend (Any, Any?) -> Any)
            .flowOn(repository.ioDispatcher)
            .collect { model -> viewModel.stateHolder.value = LoadedState(model) }
    }

    /**
     * The search queries report their rows as SuccessState and no match otherwise; the merger and
     * the screen read loaded rows as LoadedState and no rows as NotLoadedState.
     */
    private fun found(event: Any?): DataState =
        if (event is SuccessState) LoadedState(event.data) else NotLoadedState(null)

    override fun refresh() {

    }
}
