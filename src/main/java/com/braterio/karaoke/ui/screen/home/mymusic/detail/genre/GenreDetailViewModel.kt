package com.braterio.karaoke.ui.screen.home.mymusic.detail.genre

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
class GenreDetailViewModel @Inject constructor(
    private val karaokeApp: KaraokeApp,
    val songUseCase: LibraryUseCase
) : BaseListViewModel() {

    val firstSong =
        stateHolder.map(AlbumMapper.GENRE_FIRST_SONG)

    private val loadingState = stateHolder.map { it is ResourceLoading }

    /**
     * A genre without songs, or one that failed to load, counts as empty.
     */
    private val emptyState = stateHolder.map(AlbumMapper.IS_EMPTY_OR_FAILED)

    private val listData = stateHolder.map { (it as? DataState)?.data }

    /**
     * The arguments reach waiting as id then name, the reverse of this function's parameter order.
     */
    init {
        // No load has started yet (BaseViewModel's holder starts as IdleState too; the guard
        // below reads only ResourceLoading as a load in flight).
        stateHolder.value = state.IdleState()
    }

    fun loadSongs(name: String?, id: Long) {

        // A call while a load is pending returns at once, so reloads never overlap.
        if (stateHolder.value is ResourceLoading) {
            return
        }
        // Set before launching, so the guard holds until the launched work changes the state.
        stateHolder.value = ResourceLoading()
        viewModelScope.launch {
            waiting(id,name)
        }
    }

    /** Loads the genre's songs into the state. */
    private suspend fun waiting(id: Long, name: String?) {
        songUseCase.loadGenre(karaokeApp, id, name).collect { stateHolder.value = it }
    }

    override fun getListData() = listData

    override fun getEmptyState() = emptyState

    override fun getLoadingState(): LiveData<Boolean> {
        return loadingState
    }

    override fun canLoadMore() = false

}
