package com.braterio.karaoke.ui.screen.home.chart.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import albumdetail.AlbumMapper
import com.braterio.karaoke.app.KaraokeApp
import com.braterio.karaoke.model.remote.ChartAllDataModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.chart.detail.DetailSoundLoadLambda
import javax.inject.Inject
import kotlinx.coroutines.launch
import model.CachedSoundGroup
import loading.LoadState
import app.prefs.PrefsStore
import state.IdleState
import state.ResourceLoading
import repository.LibraryUseCase
import viewmodel.BaseViewModel

@HiltViewModel
class DetailSoundViewModel @Inject constructor(
    karaokeApp: KaraokeApp,
    val songUseCase: LibraryUseCase,
    val preference: PrefsStore
) : BaseViewModel() {
    /** True when the search found nothing or failed: the binding shows the error layout by it. */
    @JvmField
    val emptyOrFailedLive = stateHolder.map(AlbumMapper.IS_EMPTY_OR_FAILED)
    @JvmField
    val loadingLive = stateHolder.map(AlbumMapper.IS_LOADING)
    /**
     * The four views read one stateHolder. resultLive passes each load's result on, for the
     * fragment's list.
     */
    val resultLive = stateHolder.map(AlbumMapper.PASS_THROUGH_CACHE)
    /** True once a page of tracks is loaded: the binding shows the list's layout by it. */
    @JvmField
    val loadedLive = stateHolder.map(AlbumMapper.IS_LOADED)

    override fun onCleared() {
        // Empties the stored entry keyed by CachedSoundGroup's simple name when this view model is
        // destroyed.
        preference.putString(CachedSoundGroup::class.java.simpleName, "")
    }


    var playbackTracker: CachedSoundGroup? = null

    init {
        // Starts idle, as viewmodel.BaseViewModel's first value (state.IdleState) is meant to:
        // the first load is dropped only while a ResourceLoading is in flight.
        stateHolder.value = IdleState()
    }

    var loadState = LoadState.Loading

    fun loadSongs(
        data: ChartAllDataModel,
        keyword: String,
        loadState: LoadState
    ) {
        // While loading, a new request is dropped entirely, including the loadState it carries.
        if (stateHolder.value is ResourceLoading) return
        // The requested loadState is kept on the view model and also passed to the coroutine.
        this.loadState = loadState
        stateHolder.value = ResourceLoading()
        viewModelScope.launch(
            block = DetailSoundLoadLambda(loadState, this@DetailSoundViewModel, data, keyword)
        )
    }

    override fun refresh() {

    }

    override fun getLiveState(): LiveData<Any?> {
        return emptyOrFailedLive
    }

    /**
     * The loading mapping (index 1) is what getLoadingLiveData exposes.
     */
    override fun getLoadingLiveData(): LiveData<Any?> {
        return loadingLive
    }

}
