package com.braterio.karaoke.ui.screen.sing.sing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import android.net.Uri
import app.save.saveLocalSong
import com.abnteam.karaokeofflinesinglyrics.R
import com.braterio.karaoke.app.KaraokeApp
import format.formatTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import previewmodel.BasePreviewViewModel
import repository.LibraryUseCase
import repository.RepositoryHolder
import state.NotLoadedState
import state.DataState
import state.ResourceLoading

/**
 * Holds the sing screen's UI state. The button visibility values are all derived from a few
 * mutable flags.
 */
class SingKaraSongViewModel(
    val app: KaraokeApp,
    val songUseCase: LibraryUseCase,
    val useCase: RepositoryHolder
) :
    BasePreviewViewModel(app, useCase) {

    @JvmField
    var songUri: Uri? = null

    val isPlaying: MutableLiveData<Boolean> = MutableLiveData(false)
    val isPaused: MutableLiveData<Boolean> = MutableLiveData(false)
    val isRecordingEnabled: MutableLiveData<Boolean> = MutableLiveData(false)
    val statusText: MutableLiveData<String?> = MutableLiveData(null)
    val lyricsState: MutableLiveData<DataState> = MutableLiveData(ResourceLoading())
    val scoreState: MutableLiveData<DataState> = MutableLiveData(ResourceLoading())

    /**
     * The recording's media store entry: ResourceLoading while it is made, then SuccessState with its
     * URI (or null when there is no recording), upon which the player prepares.
     */
    @JvmField
    val saveState: MutableLiveData<DataState> = MutableLiveData(NotLoadedState(null))

    /** What writing the recording's tags emits; its end closes the sing screen. */
    @JvmField
    val songState: MutableLiveData<DataState> = MutableLiveData()

    /** The sing layout's name for favorite. */
    @JvmField
    val favoriteState: LiveData<Boolean> = favorite

    /**
     * The play and pause buttons are always opposite: play shows while paused.
     * playButtonVisible is the done control's alpha: full while singing, when pauseButtonVisible enables it.
     */
    @JvmField
    val playButtonVisible: LiveData<Float> = isPaused.map { if (it) 0.4f else 1f }
    @JvmField
    val pauseButtonVisible: LiveData<Boolean> = isPaused.map { !it }
    @JvmField
    val recordButtonVisible: LiveData<Boolean> =
        isRecordingEnabled.map { it }
    @JvmField
    val stopButtonVisible: LiveData<Boolean> = isPlaying.map { it }
    @JvmField
    val statusLabel: LiveData<String?> = statusText.map { it }

    /**
     * This is true while lyrics are loading. The fragment shows placeholder text during that time.
     */
    val lyricsVisible: LiveData<Boolean> = lyricsState.map { it is ResourceLoading }

    /**
     * Milliseconds are truncated to whole seconds, so 125900 becomes 125. The text is
     * "elapsed|total", wrapped in the recording or singing string depending on isRecording.
     */
    fun updateStatus(
        songDurationMs: Int,
        currentPositionMs: Int,
        isRecording: Boolean,
    ) {
        statusText.value =
            run {
                val songDurationSec = (songDurationMs / 1000).toLong()
                val currentPositionSec = (currentPositionMs / 1000).toLong()
                "${formatTime(songDurationSec, currentPositionSec)}|${formatTime(songDurationSec, songDurationSec)}"
                    .run {
                        if (isRecording) {
                            app.getString(R.string.recording, this)
                        } else {
                            app.getString(R.string.singing, this)
                        }
                    }
            }
    }

    /**
     * Tags the recording once its thread has written the last frames; songState then tells the
     * sing screen that saving is done.
     */
    fun saveSong(recording: Thread?) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) { recording?.join() }
            saveLocalSong()
        }
    }
}
