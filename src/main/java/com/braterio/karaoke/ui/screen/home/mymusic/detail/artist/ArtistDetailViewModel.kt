package com.braterio.karaoke.ui.screen.home.mymusic.detail.artist

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import baselist.BaseListViewModel
import com.braterio.karaoke.app.KaraokeApp
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import livedata.map
import resource.ResourceLoading
import repository.LibraryUseCase

@HiltViewModel
class ArtistDetailViewModel @Inject constructor(
    private val karaokeApp: KaraokeApp,
    private val songUseCase: LibraryUseCase
) : BaseListViewModel() {

    val songList =
        stateHolder.map { it.data?.firstOrNull() ?: it.data }


    private val loadingState = stateHolder.map { it is ResourceLoading }

    /**
     * Null data counts as empty, just like an empty list.
     */
    private val emptyState = stateHolder.map { it.data.isNullOrEmpty() }

    private val listData = stateHolder.map { it.data }

    fun loadSongs(id: Long) {

        // A second call while a load is pending returns at once, so repeated view creation or
        // reloads never start parallel loads.
        if (stateHolder.value is ResourceLoading) {
            return
        }
        // Set before launching, so the guard above holds even before the coroutine runs.
        stateHolder.value = ResourceLoading()
        viewModelScope.launch {
            waiting(id)
        }
    }

    override fun getListData() = listData

    override fun getEmptyState() = emptyState

    override fun getLoadingState(): LiveData<Boolean> {
        return loadingState
    }

    /**
     * The whole list comes from one load, so paging is off.
     */
    override fun canLoadMore() = false

}
