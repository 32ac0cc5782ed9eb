package com.braterio.karaoke.ui.screen.home.chart.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.braterio.karaoke.app.KaraokeApp
import com.braterio.karaoke.model.remote.ChartAllDataModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.chart.detail.DetailSoundLoadLambda
import detail.DetailSoundMapper
import javax.inject.Inject
import kotlinx.coroutines.launch
import livedata.LiveDataTransforms
import loading.CachedSoundGroup
import loading.LoadState
import app.prefs.PrefsStore
import state.ResourceLoading
import repository.LibraryUseCase
import viewmodel.BaseViewModel

@HiltViewModel
class DetailSoundViewModel @Inject constructor(
    karaokeApp: KaraokeApp,
    private val songUseCase: LibraryUseCase,
    private val preference: PrefsStore
) : BaseViewModel() {
    private val songListLive = LiveDataTransforms.map(
        stateHolder,
        DetailSoundMapper(this, 0)
    )
    private val loadingLive = LiveDataTransforms.map(
        stateHolder,
        DetailSoundMapper(this, 1)
    )
    /**
     * The four views read one stateHolder and differ only by the mapper index, 0 to 3. The title
     * is public because the fragment observes it directly.
     */
    val titleLive = LiveDataTransforms.map(
        stateHolder,
        DetailSoundMapper(
            this, 3
        )
    )
    private val emptyLive = LiveDataTransforms.map(
        stateHolder,
        DetailSoundMapper(this, 2)
    )

    override fun onCleared() {
        // Empties the stored entry keyed by CachedSoundGroup's simple name when this view model is
        // destroyed.
        preference.putString(CachedSoundGroup::class.java.simpleName, "")
    }


    var playbackTracker: CachedSoundGroup? = null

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
            block = DetailSoundLoadLambda(loadState, this@DetailSoundViewModel, data, keyword, null)
        )
    }

    override fun refresh() {

    }

    override fun getLiveState(): LiveData<Any> {
        return songListLive
    }

    /**
     * The loading mapping (index 1) is what getAdsLiveData exposes.
     */
    override fun getAdsLiveData(): LiveData<Any> {
        return loadingLive
    }

}
