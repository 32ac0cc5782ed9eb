/*
 * Holds the main screen's state on top of PlaybackViewModel: load states for each list, the queue,
 * a sleep countdown and the flags of the player panel. Many fields re-expose the parent's LiveData
 * under the names the panel's binding reads. canSing and showEmptyState are recombined whenever
 * one of their two sources changes. setPlayingSong feeds queueStateLiveData, which hasSongs and
 * productAction test for a loaded Song, and playSongs swaps queueItems and posts the start index
 * to queueState. startCountdown turns the stored pause time into whole minutes and owns the single
 * SleepCountdownTimer, which onCleared cancels.
 */
package com.braterio.karaoke.ui.activity.main

import app.main.actions.MainViewModelCombiner
import app.main.actions.fetchSongDetails
import app.main.actions.loadCurrentSong
import app.main.actions.saveQueue
import app.main.actions.SleepCountdownTimer
import android.support.v4.media.MediaMetadataCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import combine.LiveDataCombiner
import com.braterio.karaoke.app.KaraokeApp
import com.braterio.karaoke.model.local.Song
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import app.playback2.PlaybackViewModel
import playback.StateMappers
import app.prefs.PrefsStore
import state.NotLoadedState
import state.DataState
import state.LoadedState
import state.ResourceLoading
import state.IdleState
import repository.LibraryUseCase
import repository.SongsUseCase
import ui.dialog.requestDelete

class MainViewModel(
    karaokeApp: KaraokeApp,
    songUseCase: LibraryUseCase,
    queueUseCase: SongsUseCase,
    karaPreference: PrefsStore,
) : PlaybackViewModel(karaokeApp, songUseCase, queueUseCase, karaPreference) {
    @JvmField
    val karaokeApp2: KaraokeApp = karaokeApp
    val songUseCase2: LibraryUseCase = songUseCase
    val queueUseCase2: SongsUseCase = queueUseCase
    @JvmField
    val karaPreference2: PrefsStore = karaPreference
    /**
     * Guard for refreshSongs: while it holds a ResourceLoading, further refreshes are dropped.
     */
    val mainState = MutableLiveData<Any>(IdleState())
    @JvmField
    val songsState = MutableLiveData<Any>(IdleState())
    val favoritesState = MutableLiveData<Any>(IdleState())
    val queueState = MutableLiveData<Any>(IdleState())
    @JvmField
    val historyState = MutableLiveData<Any>(IdleState())
    @JvmField
    val searchState = MutableLiveData<Any>(IdleState())
    // A song is loaded (the player panel's btShare is enabled while it is).
    val hasSongs = queueStateLiveData.map { (it as? LoadedState)?.data is Song }
    val isEmpty = MutableLiveData(false)
    @JvmField
    val isVisible = MutableLiveData(false)
    val items = ArrayList<Any>()
    @JvmField
    val countdownMinutes = MutableLiveData(0)
    /**
     * At most one timer is kept: startCountdown cancels and replaces it, and onCleared cancels it.
     */
    var countDownTimer: SleepCountdownTimer? = null
    /**
     * hideDialog clears this together with isVisible.
     */
    @JvmField
    var resetPending = false
    val visibilityLabel: LiveData<Any> = isVisible.map(StateMappers.VISIBILITY_LABEL)
    val countdownLabel: LiveData<Any> = countdownMinutes.map(StateMappers.COUNTDOWN_LABEL)
    /**
     * LiveDataCombiner recomputes this whenever isEmpty or hasSongs changes; showEmptyState below
     * works the same way from queueLiveData and isVisible.
     */
    val canSing: LiveData<Any> = LiveDataCombiner.combine(isEmpty, hasSongs, MainViewModelCombiner(this, 1))
    val showEmptyState: LiveData<Any> = LiveDataCombiner.combine(queueLiveData, isVisible, MainViewModelCombiner(this, 0))
    val isLandscape = MutableLiveData(false)
    val playbackReady = MutableLiveData(false)
    var progress = 0
    val progressLiveData = MutableLiveData(0)
    val shareResponse = MutableLiveData<DataState>()
    /**
     * Re-exposes the parent's toastMessage as mutable so that messages can be set here; the cast
     * to MutableLiveData is checked when the view model is built.
     */
    @Suppress("UNCHECKED_CAST")
    val actionMessage = toastMessage as MutableLiveData<String>
    @JvmField
    val songsToDelete = ArrayList<Song>()

    // The panel's queue button (MainPlayerBinding case 3) shows the queue list: isVisible.
    @JvmField
    val resetRequested = isVisible

    // The player panel's binding (MainPlayerBinding) reads the panel state under these names.
    @JvmField
    val selectedSongTitle: LiveData<*> = mediaTitleLiveData
    /**
     * selectedSongTitle, selectedSongTitle2 and title are all the same mediaTitleLiveData, so they
     * always hold the same value.
     */
    @JvmField
    val selectedSongTitle2: LiveData<*> = mediaTitleLiveData
    @JvmField
    val title: LiveData<*> = mediaTitleLiveData
    @JvmField
    val subtitle: LiveData<*> = artistLiveData
    @JvmField
    val albumArt: LiveData<*> = coverLiveData
    @JvmField
    val visibleMiniDuration: LiveData<*> = durationLiveData
    @JvmField
    val isFavorite: LiveData<*> = queueDisplayLiveData
    @JvmField
    val isLoading: LiveData<*> = titleLiveData
    @JvmField
    val isPlaying: LiveData<*> = currentTitleLiveData
    @JvmField
    val isShuffle: LiveData<*> = shuffleState
    @JvmField
    val visibleMiniCoutDown: LiveData<*> = countdownLabel
    @JvmField
    val visibleMiniHeight = MutableLiveData(0)

    /** The paths of the songs waiting to be deleted, which refreshSongs looks up again. */
    val paths: List<String>
        get() = songsToDelete.mapNotNull { it.path }

    override fun onCleared() {
        countDownTimer?.cancel()
    }

    fun refreshSongs() {
        // A refresh already in flight wins: until mainState leaves ResourceLoading, repeat calls
        // return without launching another.
        if (mainState.value is ResourceLoading) return
        mainState.value = ResourceLoading()
        viewModelScope.launch { saveQueue() }
    }

    fun isCurrentUriEmpty(): Boolean {
        // Counts as empty when no metadata is set, or when its media URI is missing, empty or only
        // whitespace.
        return mediaMetadataLiveData.value == null || (mediaMetadataLiveData.value as MediaMetadataCompat?)?.getString(
            MediaMetadataCompat.METADATA_KEY_MEDIA_URI
        )
            .isNullOrBlank()
    }

    fun startCountdown() {
        // The old timer is stopped first so that two timers never tick at once.
        countDownTimer?.cancel()
        countDownTimer = null
        val u = karaPreference2.getPauseTime() - System.currentTimeMillis()
        // A pause time that is now or already past shows no countdown (0).
        if (u > 0) {
            val minutesLeft = Ref.LongRef()
            minutesLeft.element =
                (karaPreference2.getPauseTime() - System.currentTimeMillis()) / (60 * 1000)
            // Integer division drops the partial minute and the +1 rounds up: 90,000 ms left gives
            // 1, shown as 2.
            countdownMinutes.value = minutesLeft.element.toInt() + 1
            val millisLeft = karaPreference2.getPauseTime() - System.currentTimeMillis()
            // The timer gets the same LongRef, so any change it makes to element is seen through
            // minutesLeft.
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

    /**
     * Replaces the queue with songs, then asks the activity (queueState) to start the song at
     * index through the service.
     */
    fun playSongs(songs: ArrayList<Song>, index: Int) {
        viewModelScope.launch {
            // Each emission of loadByIds replaces queueItems with songs as passed in, not with the
            // flow's value, and then posts index for the activity.
            queueUseCase.loadByIds(songs).collect {
                queueItems.clear()
                queueItems.addAll(songs)
                queueState.value = LoadedState(index)
            }
        }
    }

    /** Looks song up among the favourites and hands it to the song-action sheet (historyState). */
    fun loadSong(song: Song) {
        viewModelScope.launch { fetchSongDetails(song) }
    }

    /** Opens the song-action sheet for the song now playing, once it is loaded. */
    fun productAction() {
        // Nothing happens until setPlayingSong has stored a Song as a LoadedState.
        if ((queueStateLiveData.value as? LoadedState)?.data is Song) {
            viewModelScope.launch { loadCurrentSong() }
        }
    }

    fun initialize() {
        startCountdown()
    }

    fun setPlayingSong(song: Song?) {
        // A null song gives NotLoadedState, which turns hasSongs false and makes productAction do
        // nothing.
        queueStateLiveData.value = if (song == null) NotLoadedState(null) else LoadedState(song)
    }

    /** Deletes songsToDelete: their paths are looked up again and what is still there is asked for. */
    fun deleteSongs() {
        requestDelete()
    }
}
