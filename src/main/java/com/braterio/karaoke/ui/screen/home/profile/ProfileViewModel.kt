package com.braterio.karaoke.ui.screen.home.profile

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
class ProfileViewModel @Inject constructor(
    karaokeApp: KaraokeApp,
    private val songUseCase: LibraryUseCase
) : BaseViewModel() {
    init {
        ArrayList<Any>()
        ArrayList<Any>()
    }

    override val liveState = stateHolder.mapState(StateMappers.PROFILE_STATE)
    override val adsLiveData = stateHolder.mapState(StateMappers.PROFILE_ADS)

    fun reload() {
        // a load already in progress is not started again
        if (stateHolder.value !is ResourceLoading) {
            // Set before launching, so a second call arriving before the coroutine runs already
            // sees the loading state.
            stateHolder.value = ResourceLoading()
            viewModelScope.launch {
                // Replacing the loading state with the result is what lets the next reload()
                // start.
                stateHolder.value = Resource.Success(songUseCase.query())
            }
        }
    }

    override fun refresh() {}
}
