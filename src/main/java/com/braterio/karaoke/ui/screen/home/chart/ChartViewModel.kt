/*
 * Loads the chart configuration into stateHolder and exposes two mapped views of it,
 * empty-or-failed and loading, as the base class's live state and loading data. loadChart is the
 * only entry point, and refresh calls it too. The launched continuation does the actual loading.
 */
package com.braterio.karaoke.ui.screen.home.chart

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import albumdetail.AlbumMapper
import tf.chartCollectContinuation
import com.braterio.karaoke.app.KaraokeApp
import com.braterio.karaoke.model.remote.ChartAllDataModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.prefs.PrefsStore
import state.IdleState
import state.ResourceLoading
import repository.LibraryUseCase
import viewmodel.BaseViewModel

@HiltViewModel
class ChartViewModel @Inject constructor(
    val karaokeApp: KaraokeApp,
    val songUseCase: LibraryUseCase,
    val karaPreference: PrefsStore
) : BaseViewModel() {

    var chartAllDataModel: ChartAllDataModel? = null

    init {
        // Starts idle, as viewmodel.BaseViewModel's first value (state.IdleState) is meant to:
        // the first load is dropped only while a ResourceLoading is in flight.
        stateHolder.value = IdleState()
    }

    /**
     * Both views are re-mapped from stateHolder on each new state.
     */
    private val isEmptyOrFailed: LiveData<Any?> = stateHolder.map(AlbumMapper.IS_EMPTY_OR_FAILED)
    private val isLoading: LiveData<Any?> = stateHolder.map(AlbumMapper.IS_LOADING)

    override fun onCleared() {
        // Blanks the cached chart under the same key that ChartFragment.fetchData clears before it
        // reloads.
        karaPreference.putString("ChartAllDataModel", "")
    }

    fun loadChart() {
        // Drops overlapping loads: a call made while a ResourceLoading is set returns at once.
        if (stateHolder.value is ResourceLoading) return
        stateHolder.value = ResourceLoading()
        viewModelScope.launch(block = chartCollectContinuation(this@ChartViewModel))
    }

    override fun refresh() {
        loadChart()
    }

    override fun getLiveState(): LiveData<Any?> {
        return isEmptyOrFailed
    }

    override fun getLoadingLiveData(): LiveData<Any?> {
        return isLoading
    }

}
