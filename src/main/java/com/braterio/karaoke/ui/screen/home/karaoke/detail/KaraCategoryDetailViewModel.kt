/*
 * Loads one category's songs into stateHolder and exposes the category name as title.
 * isEmptyOrFailed and isLoading are derived from the same state through AlbumMapper. The public
 * loader keeps loads from overlapping and starts a coroutine, and the private one runs the query
 * off the main thread and posts each result back.
 */
package com.braterio.karaoke.ui.screen.home.karaoke.detail

import repository.RepositoryHolder
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import albumdetail.AlbumMapper
import app.data.repository.SongSearchLoader
import com.braterio.karaoke.app.KaraokeApp
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import state.ResourceLoading
import app.prefs.PrefsStore
import viewmodel.BaseViewModel

class KaraCategoryDetailViewModel(
    karaokeApp: KaraokeApp,
    private val karaokeUseCase: RepositoryHolder,
    karaPreference: PrefsStore
) : BaseViewModel() {

    /** The category's name, the screen's title. */
    @JvmField
    val title = MutableLiveData<String>()

    /** True when the category has no songs or failed to load. */
    @JvmField
    val isEmptyOrFailed = stateHolder.map(AlbumMapper.IS_EMPTY_OR_FAILED)
    override fun getLiveState(): LiveData<*> { return isEmptyOrFailed }
    @JvmField
    val isLoading = stateHolder.map(AlbumMapper.IS_LOADING)
    override fun getLoadingLiveData(): LiveData<*> { return isLoading }

    fun loadCategoryDetail(index: Int, categoryLabel: String) {
        // A call made while the state is ResourceLoading is dropped, so repeated calls during a
        // load start only one query.
        if (stateHolder.value !is ResourceLoading) {
            stateHolder.value = ResourceLoading()
            viewModelScope.launch {
                loadCategoryDetail(index, categoryLabel, this@KaraCategoryDetailViewModel)
            }
        }
    }

    /**
     * Loads the songs of the album (index 0), artist (1) or genre (any other) named categoryLabel.
     */
    private suspend fun loadCategoryDetail(index: Int, categoryLabel: String, viewModel: KaraCategoryDetailViewModel) {
        // The title is set before the query runs, so it already shows while the songs are loading.
        viewModel.title.value = categoryLabel
        // SongSearchLoader runs on the I/O dispatcher through flowOn, while collect stays on
        // viewModelScope's main dispatcher, where LiveData values may be set. Each emitted state
        // replaces the one before it.
        flow<Any?> { SongSearchLoader(index, karaokeUseCase.repository, categoryLabel).invoke(this) }
            .flowOn(karaokeUseCase.repository.ioDispatcher)
            .collect { viewModel.stateHolder.value = it }
    }

    override fun refresh() {

    }
}
