package com.braterio.karaoke.ui.dialog.info

import androidx.lifecycle.LiveData
import livedata.LiveDataTransforms
import playback.StateMappers
import repository.LibraryUseCase
import viewmodel.BaseViewModel

class SongInfoViewModel(
    private val songUseCase: LibraryUseCase
) : BaseViewModel() {
    /**
     * Both values derive from the same stateHolder through different mappers. Info feeds
     * getLiveState and status feeds getAdsLiveData.
     */
    private val songInfoLive: LiveData<Any> =
        LiveDataTransforms.map(stateHolder, StateMappers.SONG_INFO)
    private val songStatusLive: LiveData<Any> =
        LiveDataTransforms.map(stateHolder, StateMappers.SONG_STATUS)

    override fun getLiveState(): LiveData<Any> = songInfoLive

    override fun getAdsLiveData(): LiveData<Any> = songStatusLive

    override fun refresh() {

    }
}
