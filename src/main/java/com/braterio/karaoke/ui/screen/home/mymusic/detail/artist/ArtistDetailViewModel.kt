package com.braterio.karaoke.ui.screen.home.mymusic.detail.artist

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import baselist.BaseListViewModel
import com.braterio.karaoke.app.KaraokeApp
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import androidx.lifecycle.map
import albumdetail.AlbumMapper
import state.DataState
import state.ResourceLoading
import repository.LibraryUseCase

@HiltViewModel
class ArtistDetailViewModel @Inject constructor(
    private val karaokeApp: KaraokeApp,
    val songUseCase: LibraryUseCase
) : BaseListViewModel() {

    val firstSong =
        stateHolder.map(AlbumMapper.ARTIST_FIRST_SONG)


    private val loadingState = stateHolder.map { it is ResourceLoading }

    /**
     * An artist without songs, or one that failed to load, counts as empty.
     */
    private val emptyState = stateHolder.map(AlbumMapper.IS_EMPTY_OR_FAILED)

    private val listData = stateHolder.map { (it as? DataState)?.data }

    init {
        // No load has started yet (BaseViewModel's holder starts as IdleState too; the guard
        // below reads only ResourceLoading as a load in flight).
        stateHolder.value = state.IdleState()
    }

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

    /** Loads the artist with its songs and albums into the state. */
    private suspend fun waiting(id: Long) {
        songUseCase.loadArtist(karaokeApp, id).collect { stateHolder.value = it }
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
