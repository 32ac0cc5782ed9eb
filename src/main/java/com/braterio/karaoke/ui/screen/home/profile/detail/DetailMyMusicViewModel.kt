/*
 * Loads the recordings or favorites list for the detail screen. refresh(isRecorded) marks
 * stateHolder as loading and runs loadMyMusic with this view model, and the layout's
 * empty-or-failed and loading flags are mapped from stateHolder.
 */
package com.braterio.karaoke.ui.screen.home.profile.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import albumdetail.AlbumMapper
import app.ui.mymusic.loadMyMusic
import state.ResourceLoading
import com.braterio.karaoke.app.KaraokeApp
import viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import repository.LibraryUseCase
import kotlinx.coroutines.launch

@HiltViewModel
class DetailMyMusicViewModel @Inject constructor(
    karaokeApp: KaraokeApp,
    val songUseCase: LibraryUseCase
) : BaseViewModel() {
    /** True when the list is empty or failed to load. */
    private val liveState = stateHolder.map(AlbumMapper.IS_EMPTY_LIST_OR_FAILED)
    override fun getLiveState(): LiveData<*> = liveState
    private val loadingLiveData = stateHolder.map(AlbumMapper.IS_LOADING)
    override fun getLoadingLiveData(): LiveData<*> = loadingLiveData

    /**
     * The refresh without parameters does nothing; loads start only through refresh(isRecorded),
     * which needs to know which list to load.
     */
    override fun refresh() {}

    fun refresh(isRecorded: Boolean) {
        // a load already in progress is not started again
        if (stateHolder.value !is ResourceLoading) {
            stateHolder.value = ResourceLoading()
            viewModelScope.launch {
                // Because it runs in viewModelScope, the load is cancelled when this view model is
                // cleared.
                loadMyMusic(isRecorded, this@DetailMyMusicViewModel)
            }
        }
    }
}
