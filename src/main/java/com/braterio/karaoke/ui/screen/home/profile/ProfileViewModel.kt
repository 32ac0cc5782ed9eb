/*
 * Loads the profile screen's data on demand. reload puts stateHolder into ResourceLoading and
 * starts loadData in viewModelScope, and the empty-or-failed and loading LiveData that the layout
 * reads are both mapped from that same stateHolder.
 */
package com.braterio.karaoke.ui.screen.home.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import albumdetail.AlbumMapper
import app.profile.loadData
import state.ResourceLoading
import com.braterio.karaoke.app.KaraokeApp
import viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import repository.LibraryUseCase
import kotlinx.coroutines.launch

@HiltViewModel
class ProfileViewModel @Inject constructor(
    karaokeApp: KaraokeApp,
    val songUseCase: LibraryUseCase
) : BaseViewModel() {
    init {
        ArrayList<Any>()
        ArrayList<Any>()
    }

    private val liveState = stateHolder.map(AlbumMapper.IS_EMPTY_OR_FAILED)
    override fun getLiveState(): LiveData<*> = liveState
    private val loadingLiveData = stateHolder.map(AlbumMapper.IS_LOADING)
    override fun getLoadingLiveData(): LiveData<*> = loadingLiveData

    fun reload() {
        // a load already in progress is not started again
        if (stateHolder.value !is ResourceLoading) {
            // The state is set before the launch, so a second reload arriving before the coroutine
            // runs already sees ResourceLoading; another load starts only after something moves
            // the state off ResourceLoading.
            stateHolder.value = ResourceLoading()
            viewModelScope.launch {
                loadData()
            }
        }
    }

    override fun refresh() {}
}
