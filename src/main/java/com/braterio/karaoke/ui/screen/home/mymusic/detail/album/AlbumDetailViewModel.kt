package com.braterio.karaoke.ui.screen.home.mymusic.detail.album

import albumdetail.AlbumMapper
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import baselist.BaseListViewModel
import com.braterio.karaoke.app.KaraokeApp
import kotlinx.coroutines.launch
import repository.LibraryUseCase
import state.DataState
import state.ResourceLoading

/**
 * An album of the device's library: the album with its tracks, loaded by id.
 */
class AlbumDetailViewModel(
    private val karaokeApp: KaraokeApp,
    val songUseCase: LibraryUseCase
) : BaseListViewModel() {

    /** The first track, whose album art is the cover. */
    val firstSong = stateHolder.map(AlbumMapper.ALBUM_FIRST_SONG)

    private val loadingState = stateHolder.map { it is ResourceLoading }

    private val emptyState = stateHolder.map(AlbumMapper.IS_EMPTY_OR_FAILED)

    private val listData = stateHolder.map { (it as? DataState)?.data }

    init {
        // No load has started yet (BaseViewModel's holder starts as IdleState too; the guard
        // below reads only ResourceLoading as a load in flight).
        stateHolder.value = state.IdleState()
    }

    fun loadSongs(id: Long) {
        // A call while a load runs is dropped.
        if (stateHolder.value is ResourceLoading) return
        stateHolder.value = ResourceLoading()
        viewModelScope.launch {
            songUseCase.loadAlbum(karaokeApp, id).collect { stateHolder.value = it }
        }
    }

    override fun getListData() = listData

    override fun getEmptyState() = emptyState

    override fun getLoadingState(): LiveData<Boolean> = loadingState

    override fun canLoadMore() = false
}
