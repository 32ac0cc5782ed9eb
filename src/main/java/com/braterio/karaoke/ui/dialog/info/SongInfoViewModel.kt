package com.braterio.karaoke.ui.dialog.info

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.braterio.karaoke.model.local.Song
import app.data.repository.SongInfoLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import repository.LibraryUseCase
import state.DataState
import state.ResourceLoading
import viewmodel.BaseViewModel

class SongInfoViewModel(
    private val songUseCase: LibraryUseCase
) : BaseViewModel() {
    /**
     * Both values derive from the same stateHolder through different mappers. Info feeds
     * getLiveState and the loading flag feeds getLoadingLiveData.
     */
    private val songInfoLive: LiveData<Any?> =
        stateHolder.map { (it as? DataState)?.data }
    /** True while the file's facts are read; the dialog's progress follows it. */
    @JvmField
    val loadingLive: LiveData<Boolean> =
        stateHolder.map { it is ResourceLoading }

    override fun getLiveState(): LiveData<Any?> = songInfoLive

    override fun getLoadingLiveData(): LiveData<Boolean> = loadingLive

    /** Reads the song file's facts (name, size, format, length, bit rate, sample rate, path). */
    fun loadInfo(song: Song) {
        if (stateHolder.value is ResourceLoading) return
        stateHolder.value = ResourceLoading()
        viewModelScope.launch {
            song.SongInfoLoader().flowOn(Dispatchers.IO).collect { stateHolder.value = it }
        }
    }

    override fun refresh() {

    }
}
