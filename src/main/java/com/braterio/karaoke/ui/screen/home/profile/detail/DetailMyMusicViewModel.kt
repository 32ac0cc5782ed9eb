package com.braterio.karaoke.ui.screen.home.profile.detail

import androidx.lifecycle.viewModelScope
import app.core.Resource
import app.core.ResourceLoading
import app.lifecycle.mapState
import app.mapper.StateMappers
import com.braterio.karaoke.app.KaraokeApp
import viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import repository.LibraryUseCase
import kotlinx.coroutines.launch

@HiltViewModel
class DetailMyMusicViewModel @Inject constructor(
    karaokeApp: KaraokeApp,
    private val songUseCase: LibraryUseCase
) : BaseViewModel() {
    override val liveState = stateHolder.mapState(StateMappers.MY_MUSIC_STATE)
    override val adsLiveData = stateHolder.mapState(StateMappers.MY_MUSIC_ADS)

    /**
     * Does nothing. Loading only happens through refresh(isRecorded).
     */
    override fun refresh() {}

    fun refresh(isRecorded: Boolean) {
        // a load already in progress is not started again
        if (stateHolder.value !is ResourceLoading) {
            // Set before launching, so a repeated call before the coroutine runs is already
            // blocked.
            stateHolder.value = ResourceLoading()
            viewModelScope.launch {
                // True loads recorded songs, false loads favorites.
                val list = if (isRecorded) songUseCase.recordedSongs() else songUseCase.songFavorite()
                stateHolder.value = Resource.Success(list)
            }
        }
    }
}
