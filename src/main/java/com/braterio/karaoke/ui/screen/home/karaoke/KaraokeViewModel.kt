package com.braterio.karaoke.ui.screen.home.karaoke

import repository.RepositoryHolder
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import albumdetail.AlbumMapper
import com.braterio.karaoke.app.KaraokeApp
import app.karaoke.model.SongLists
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import state.ResourceLoading
import app.data.repository.AllSongsLoader
import app.fragment.KaraokeStateCollector
import app.prefs.PrefsStore
import viewmodel.BaseViewModel
import app.data.repository.InsertMidiModelCoroutine
import app.karaoke.model.MidiModel
import files.FileProviderHelper
import java.io.File
import kotlinx.coroutines.withContext
import org.json.JSONArray

class KaraokeViewModel(
    private val karaokeApp: KaraokeApp,
    private val karaokeUseCase: RepositoryHolder,
    private val karaPreference: PrefsStore
) : BaseViewModel() {

    var songLists = SongLists()

    /** True when the catalogue is empty or failed to load. */
    @JvmField
    val isError = stateHolder.map(AlbumMapper.IS_EMPTY_OR_FAILED)
    override fun getLiveState(): LiveData<*> { return isError }
    @JvmField
    val isLoading = stateHolder.map(AlbumMapper.IS_LOADING)
    override fun getLoadingLiveData(): LiveData<*> { return isLoading }

    fun loadKaraoke(){
        // A call made while the state is ResourceLoading is dropped, so a refresh during a load
        // does nothing.
        if (stateHolder.value !is ResourceLoading) {
            // The state is set before launching so that an immediate second call already sees the
            // loading state.
            stateHolder.value = ResourceLoading()
            viewModelScope.launch {
                initKaraoke(this@KaraokeViewModel)
            }
        }
    }

    /**
     * Fills the kara table from the catalogue shipped in assets when it is empty, then loads every
     * karaoke song, grouped, and hands the result to the view model's state.
     */
    private suspend fun initKaraoke(viewModel: KaraokeViewModel) {
        withContext(karaokeUseCase.repository.ioDispatcher) { fillCatalogue() }
        flow<Any?> { AllSongsLoader(karaokeUseCase.repository).invoke(this) }
            .flowOn(karaokeUseCase.repository.ioDispatcher)
            .collect(KaraokeStateCollector(viewModel, 0))
    }

    /**
     * On the first start (no kara rows yet), copies each catalogue song's audio to data/ in the
     * app's files folder, where the sing screen reads it, and inserts the songs' rows.
     */
    private suspend fun fillCatalogue() {
        val repository = karaokeUseCase.repository
        val count = repository.karaokeRoomDb.query("Select count(*) from kara", null).use { it.moveToFirst(); it.getLong(0) }
        if (count > 0) return
        val assets = karaokeApp.assets
        val songs = JSONArray(assets.open("karaoke/catalogue.json").bufferedReader().use { it.readText() })
        val audioDir = File(FileProviderHelper.getBaseDir(karaokeApp), "data").apply { mkdirs() }
        for (i in 0 until songs.length()) {
            val song = songs.getJSONObject(i)
            fun text(key: String) = if (song.has(key)) song.getString(key) else null
            val kara = MidiModel(
                null, song.getString("title"), text("artist"), song.getString("lyrics"),
                song.getString("lyrics_preview"), song.getString("distinct_lyrics"), text("genre"), null,
                text("album"), null, false, text("composer"), null, null, song.getString("fileName"),
                song.getString("duration"), 0, text("language")
            )
            assets.open("karaoke/" + kara.fileName).use { input ->
                File(audioDir, kara.fileName).outputStream().use { input.copyTo(it) }
            }
            flow<Any> { InsertMidiModelCoroutine(repository, kara).invoke(this) }.collect {}
        }
    }

    /**
     * Update Data
     */
    override fun refresh() {
        // Refresh goes through the same loading guard.
        loadKaraoke()
    }
}
