package com.braterio.karaoke.ui.activity.main

import app.main.actions.MainViewModelCombiner
import app.main.actions.SaveQueue
import app.main.actions.SleepCountdownTimer
import android.support.v4.media.MediaMetadataCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import combine.LiveDataCombiner
import com.braterio.karaoke.app.KaraokeApp
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import livedata.LiveDataTransforms
import app.playback2.PlaybackViewModel
import playback.StateMappers
import app.prefs.PrefsStore
import state.LoadingState
import state.ResourceLoading
import repository.LibraryUseCase
import repository.SongsUseCase

class MainViewModel(
    karaokeApp: KaraokeApp,
    songUseCase: LibraryUseCase,
    queueUseCase: SongsUseCase,
    karaPreference: PrefsStore,
) : PlaybackViewModel(karaokeApp, songUseCase, queueUseCase, karaPreference) {
    val karaokeApp2: KaraokeApp = karaokeApp
    val songUseCase2: LibraryUseCase = songUseCase
    val queueUseCase2: SongsUseCase = queueUseCase
    val karaPreference2: PrefsStore = karaPreference
    val mainState = MutableLiveData<Any>(LoadingState())
    val songsState = MutableLiveData<Any>(LoadingState())
    val favoritesState = MutableLiveData<Any>(LoadingState())
    val queueState = MutableLiveData<Any>(LoadingState())
    val historyState = MutableLiveData<Any>(LoadingState())
    val searchState = MutableLiveData<Any>(LoadingState())
    val hasSongs = MutableLiveData(false)
    val isEmpty = MutableLiveData(false)
    val isVisible = MutableLiveData(false)
    val items = ArrayList<Any>()
    val countdownMinutes = MutableLiveData(0)
    var countDownTimer: SleepCountdownTimer? = null
    var resetPending = false
    val visibilityLabel: LiveData<Any> = LiveDataTransforms.map(isVisible, StateMappers.VISIBILITY_LABEL)
    val countdownLabel: LiveData<Any> = LiveDataTransforms.map(countdownMinutes, StateMappers.COUNTDOWN_LABEL)
    val canSing: LiveData<Any> = LiveDataCombiner.combine(isEmpty, hasSongs, MainViewModelCombiner(this, 1))
    val showEmptyState: LiveData<Any> = LiveDataCombiner.combine(songQueue, isVisible, MainViewModelCombiner(this, 0))

    override fun onCleared() {
        // Stops the countdown so it does not keep ticking after the view model is gone.
        countDownTimer?.cancel()
    }

    fun refreshSongs() {
        // A load already in flight is never started twice. Setting ResourceLoading before
        // launching makes any repeat call return here until the coroutine replaces the state.
        if (mainState.value is ResourceLoading) return
        mainState.value = ResourceLoading()
        viewModelScope.launch(block = SaveQueue(this@MainViewModel, null))
    }

    fun isCurrentUriEmpty(): Boolean {
        // Counts as empty when there is no metadata, or its media URI is null or blank.
        return mediaMetadataLiveData.value == null || (mediaMetadataLiveData.value as MediaMetadataCompat?)?.getString(
            MediaMetadataCompat.METADATA_KEY_MEDIA_URI
        )
            .isNullOrBlank()
    }

    fun startCountdown() {
        // Only one timer may tick at a time, so any earlier one is stopped and dropped before
        // deciding whether a new one is needed.
        countDownTimer?.cancel()
        countDownTimer = null
        val u = karaPreference2.getPauseTime() - System.currentTimeMillis()
        if (u > 0) {
            val minutesLeft = Ref.LongRef()
            // Whole minutes left, rounded down. For example, 90,000 ms gives 1, and the next line
            // shows 2.
            minutesLeft.element =
                (karaPreference2.getPauseTime() - System.currentTimeMillis()) / (60 * 1000)
            countdownMinutes.value = minutesLeft.element.toInt() + 1
            val millisLeft = karaPreference2.getPauseTime() - System.currentTimeMillis()
            val timer = SleepCountdownTimer(this@MainViewModel, minutesLeft, millisLeft)
            countDownTimer = timer
            timer.start()
        } else {
            countdownMinutes.value = 0
        }
    }

    fun hideDialog() {
        resetPending = false
        isVisible.value = false
    }
}
