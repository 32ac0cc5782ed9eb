package com.braterio.karaoke.ui.screen.home.mymusic

import albumdetail.AlbumMapper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.search.SearchResults
import com.braterio.karaoke.app.KaraokeApp
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import mymusic.MyMusicCollector
import repository.LibraryUseCase
import state.LoadedState
import state.ResourceLoading
import viewmodel.BaseViewModel

/**
 * The my music tab's data: the device's songs, albums and artists (queue) and the favourite songs
 * (queue.videos), for the tab's pages.
 */
class MyMusicViewModel(
    val karaokeApp: KaraokeApp,
    val songUseCase: LibraryUseCase
) : BaseViewModel() {

    @JvmField
    var queue = SearchResults()

    /** Set once the favourites are in. */
    @JvmField
    val favoritesLoaded = MutableLiveData<Boolean>()

    private val liveState = stateHolder.map(AlbumMapper.IS_EMPTY_OR_FAILED)
    override fun getLiveState(): LiveData<*> = liveState

    private val loadingLiveData = stateHolder.map(AlbumMapper.IS_LOADING)
    override fun getLoadingLiveData(): LiveData<*> = loadingLiveData

    /** Set while a load runs. */
    private var loading = false

    fun loadMusic() {
        // A request while a load runs is dropped.
        if (loading) return
        loading = true
        stateHolder.value = ResourceLoading()
        viewModelScope.launch {
            // The collector takes the loaded lists, or null when they could not be read.
            songUseCase.loadLibrary(karaokeApp)
                .map { (it as? LoadedState)?.data as SearchResults? }
                .collect(MyMusicCollector(this@MyMusicViewModel, 0))
            loading = false
            songUseCase.loadAll().collect(MyMusicCollector(this@MyMusicViewModel, 1))
        }
    }

    override fun refresh() {
        loadMusic()
    }
}
