package com.braterio.karaoke.ui.screen.sing.sing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import android.net.Uri
import com.abnteam.karaokeofflinesinglyrics.R
import com.braterio.karaoke.app.KaraokeApp
import format.formatTime
import repository.LibraryUseCase
import repository.RepositoryHolder
import state.LoadingState
import viewmodel.BaseViewModel

/**
 * Holds the sing screen's UI state. The button visibility values are all derived from a few
 * mutable flags.
 */
class SingKaraSongViewModel(
    private val app: KaraokeApp,
    private val songUseCase: LibraryUseCase,
    private val useCase: RepositoryHolder
) :
    BaseViewModel(app, useCase) {

    var songUri: Uri? = null

    val isPlaying: MutableLiveData<Boolean> = MutableLiveData(false)
    val isPaused: MutableLiveData<Boolean> = MutableLiveData(false)
    val isRecordingEnabled: MutableLiveData<Boolean> = MutableLiveData(false)
    val statusText: MutableLiveData<String?> = MutableLiveData(null)
    val lyricsState: MutableLiveData<LoadingState> = MutableLiveData(LoadingState())
    val scoreState: MutableLiveData<LoadingState> = MutableLiveData(LoadingState())

    /**
     * The play and pause buttons are always opposite: play shows while paused.
     */
    val playButtonVisible: LiveData<Boolean> = isPaused.map { it }
    val pauseButtonVisible: LiveData<Boolean> = isPaused.map { !it }
    val recordButtonVisible: LiveData<Boolean> =
        isRecordingEnabled.map { it }
    val stopButtonVisible: LiveData<Boolean> = isPlaying.map { it }
    val statusLabel: LiveData<String?> = statusText.map { it }

    /**
     * This is true while lyrics are loading. The fragment shows placeholder text during that time.
     */
    val lyricsVisible: LiveData<Boolean> = lyricsState.map { it.isLoading }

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
}
