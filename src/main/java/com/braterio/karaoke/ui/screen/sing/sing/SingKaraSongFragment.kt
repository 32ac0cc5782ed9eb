/*
 * Runs the karaoke sing screen. It plays the song through a MediaPlayer with an equalizer on its
 * audio session, can record the microphone into a media store entry at the same time, and drives
 * the progress bar, lyric highlighting and status text from a ValueAnimator. onCreate builds the
 * player, equalizer and back handling. initViews wires the controls and observers and asks the
 * view model to load the song. Once the player has prepared, onPrepared starts playback, recording
 * and the animator together; pause, resume and restart keep those three in step. Leaving goes
 * through the exit dialog or a second back press, which saves or deletes the recording, or writes
 * a result code into the previous screen's savedStateHandle.
 */
package com.braterio.karaoke.ui.screen.sing.sing

import android.animation.ValueAnimator
import android.content.Intent
import android.content.IntentFilter
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.media.audiofx.Equalizer
import android.os.Bundle
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.abnteam.karaokeofflinesinglyrics.R
import app.save.BindingHiltFragment
import app.save.SingKaraSongClickHandler
import app.save.SingKaraSongResultHandler
import app.save.SingKaraSongFragmentArgs
import app.databinding.SingLayoutBinding
import com.braterio.karaoke.ui.activity.sing.singSongActivity
import record.ExitRecordDialog
import options.RecorderOptions
import player.PlayerController
import receiver.HeadsetReceiver
import recorder.AudioRecorder
import recorder.RecorderState
import recording.RecordingThread
import utils.hasPermissions
import utils.requiredPermissions

/**
 * The fragment is its own prepared listener, completion listener and animator update listener, so
 * these callbacks drive the start, the end and every progress frame.
 */
class SingKaraSongFragment :
    BindingHiltFragment<SingLayoutBinding>(),
    MediaPlayer.OnPreparedListener,
    MediaPlayer.OnCompletionListener,
    ValueAnimator.AnimatorUpdateListener {

    companion object {
        /**
         * Fallback song length in milliseconds when neither the player nor the song's "m:ss"
         * duration yields one.
         */
        const val DEFAULT_VALUE = 0

        /** Where the sing screen leaves its result (1, -1, 2, -2) for the screen before it. */
        const val SING_RESULT_KEY = "SING_RESULT_KEY"
    }

    private val songViewModelLazy: SingKaraSongViewModel by viewModels()

    /**
     * Its recording flag decides throughout whether the microphone is recorded with playback and
     * which result codes leaving writes.
     */
    private val recordingStateLazy: SingKaraSongFragmentArgs by navArgs()

    lateinit var mediaPlayer: MediaPlayer

    /**
     * A new instance is made on each start or restart of recording; stopping one means active
     * false and state STOPPED.
     */
    private var recorder: AudioRecorder? = null

    /** The thread writing the recorder's MP3; saving waits until it has ended. */
    private var recordingThread: Thread? = null

    /**
     * Counts from the current position to the song's end in real time; every frame goes to
     * onAnimationUpdate.
     */
    private var progressAnimator: ValueAnimator? = null

    /**
     * Set at the song's end and cleared by restartPlayback; while it is set, pausePlayback leaves
     * isPaused false.
     */
    @JvmField
    var completed: Boolean = false

    /**
     * Set only in onPrepared. Until then pausing does not touch the player, and restartPlayback
     * only clears completed.
     */
    @JvmField
    var prepared: Boolean = false

    /** Set once the loaded song has gone to the player; later states of the song leave it alone. */
    @JvmField
    var songLoaded: Boolean = false

    /**
     * Headset events flip it to choose between pausing and resuming; pausePlayback forces it true
     * and startPlayback false.
     */
    private var paused: Boolean = false

    /**
     * Created in onCreate on the player's audio session and released in onDestroy, so it lives as
     * long as the player.
     */
    lateinit var equalizer: Equalizer

    @JvmField
    var volumeLevel: Int = 100

    /**
     * Filled in onCreate with each preset the equalizer reports, in preset index order.
     */
    @JvmField
    val presetNames: ArrayList<String> = ArrayList()

    /** The app's music player connection, injected. */
    @JvmField
    var pendingOperation: PlayerController? = null

    /** Set by the first back press (or a failed effect switch): back then leaves at once. */
    private var exitRequested: Boolean = false
    private val headsetReceiver: HeadsetReceiver = HeadsetReceiver(
        callback = { handleMusicHeadset(it) }
    )

    override fun onDestroy() {
        super.onDestroy()
        // Update listeners are removed before the cancel, so no later frame reaches updateProgress
        // on a destroyed view.
        progressAnimator?.let {
            it.removeAllUpdateListeners()
            it.cancel()
            progressAnimator = null
        }
        mediaPlayer.release()
        // The equalizer goes back to preset 0 and is disabled before release. A recording in
        // progress is only stopped here, not saved.
        equalizer.usePreset(0)
        equalizer.enabled = false
        equalizer.release()
        recorder?.let {
            if (recordingState.recording) {
                it.active = false
                it.state = RecorderState.STOPPED
            }
        }

    }

    override fun initViews() {
        // Back, volume, the done text (asks how to leave), restart, play or pause, and effects.
        binding.prevButton.setOnClickListener(SingKaraSongClickHandler(this, 2))
        binding.statusText.setOnClickListener(SingKaraSongClickHandler(this, 1))
        binding.artistText.setOnClickListener(SingKaraSongClickHandler(this, 0))
        binding.titleText.setOnClickListener {
            restartPlayback()
        }
        binding.nextButton.setOnClickListener(SingKaraSongClickHandler(this, 4))
        viewModel.isRecordingEnabled.value = recordingState.recording
        viewModel.updateStatus(0, 0, recordingState.recording)
        viewModel.isPaused.value = false
        // The loaded song goes to the lyric view and the player; the recording's entry being ready
        // prepares the player; the end of saving closes the screen.
        viewModel.stateHolder.observe(viewLifecycleOwner, SingKaraSongResultHandler(this, 0)::handle)
        viewModel.saveState.observe(viewLifecycleOwner, SingKaraSongResultHandler(this, 2)::handle)
        viewModel.songState.observe(viewLifecycleOwner, SingKaraSongResultHandler(this, 1)::handle)

        binding.timeText.setOnClickListener(SingKaraSongClickHandler(this, 5))
        binding.viewModel = viewModel
        viewModel.loadSong(singSongActivity.songId)
    }

    override fun onStart() {
        super.onStart()
        // Registered in onStart and unregistered in onStop, so headset events only reach a started
        // screen. The pairing matters because unregistering a receiver that is not registered
        // throws.
        val filter = IntentFilter(Intent.ACTION_HEADSET_PLUG)
        requireActivity().registerReceiver(headsetReceiver, filter)
    }
    override fun onStop() {
        super.onStop()
        requireActivity().unregisterReceiver(headsetReceiver)
    }
    /**
     * With 1, an event can only pause: the flag flips, and when it flips to false nothing resumes.
     * Any other value toggles, so while playing it pauses and the next event starts playback
     * again.
     */
    private fun handleMusicHeadset(headsetAsk: Int) {
        if (headsetAsk == 1) {
            paused = !paused
            if (paused) {
                pausePlayback()
            }
        } else {
            paused = !paused
            if (paused) {
                pausePlayback()
            } else {
                startPlayback()
            }
        }
    }

    /**
     * The player's duration is used first. If reading it throws, the song's "m:ss" text is parsed:
     * "3:25" gives (3 × 60 + 25) × 1000 = 205000 ms. Text without exactly one colon leaves 0.
     */
    private fun getSongDurationMs(): Int {
        var duration = DEFAULT_VALUE
        try {
            duration = mediaPlayer.duration
        } catch (e: Exception) {
            val midiModel = viewModel.karaokeSongInfo!!.midiModel
            val arrays = midiModel.duration.split(":")
            if (arrays.size == 2) {
                duration = (arrays[0].toInt() * 60 + arrays[1].toInt()) * 1000
            }
        }
        return duration
    }

    fun pausePlayback() {
        paused = true
        if (recordingState.recording && recordingState.recording) {
            recorder?.let {
                // The recorder pauses only while the record permissions are still held.
                val hasPermission = requireContext().hasPermissions(*requiredPermissions())
                if (hasPermission) {
                    it.state = RecorderState.PAUSE
                }
            }
        }
        if (prepared) {
            if (mediaPlayer.isPlaying) {
                mediaPlayer.pause()
            }
        }
        viewModel.isPlaying.value = false
        // This cancels the running animator and, since the player is no longer playing, starts
        // none, which freezes the progress display.
        startProgressAnimation()
        // After the song's end isPaused stays false, so the paused look does not show under the
        // exit dialog.
        if (!completed) {
            viewModel.isPaused.value = true
        }
    }

    /**
     * When prepared, this rewinds and replaces the recorder with a fresh one writing to the same
     * songUri. Before that nothing is done, as onPrepared starts playback and recording from the start.
     */
    fun restartPlayback() {
        completed = false
        if (!prepared) return
        mediaPlayer.seekTo(0)
        if (prepared) {
            if (!mediaPlayer.isPlaying) {
                mediaPlayer.start()
            }
            viewModel.updateStatus(getSongDurationMs(), 0, recordingState.recording)
            viewModel.isPaused.value = false
            viewModel.isPlaying.value = true
            // A recording restarts only when its media store entry exists. The old recorder is
            // stopped first, and startRecording makes a new one on the same URI.
            if (recordingState.recording && viewModel.songUri != null) {
                recorder?.let {
                    it.active = false
                    it.state = RecorderState.STOPPED
                }
                startRecording()
            }
            startProgressAnimation()
            // Resets the bar, lyric view and status at once instead of waiting for the first
            // animator frame.
            updateProgress(0)
        } else {
            mediaPlayer.stop()
            prepared = false
            mediaPlayer.prepareAsync()
        }
    }

    /**
     * Resumes the player and the recorder together; the animator is rebuilt from the current
     * position to the end.
     */
    fun startPlayback() {
        paused = false
        viewModel.isPaused.value = false
        viewModel.isPlaying.value = true
        mediaPlayer.start()
        if (recordingState.recording) {
            recorder?.let {
                it.state = RecorderState.RECORDING
            }
        }
        startProgressAnimation()
    }

    /**
     * Playback is paused before the dialog shows. Its two arguments say whether the song ended and
     * whether this session records. Leaving with a kept recording saves it. Leaving with a dropped
     * one deletes its entry and writes -1. Any other leaving writes 1, and staying resumes
     * playback.
     */
    fun showExitDialog(completed: Boolean = false) {
        pausePlayback()
        val useRecording = recordingState.recording
        ExitRecordDialog().apply {
            arguments = Bundle().apply {
                putBoolean("Key-Data", completed)
                putBoolean("Key-Record", useRecording)
            }
            exitListener = ExitRecordDialog.ExitAudioDialogListener { shouldExit, turnOfRecord ->
                if (shouldExit && useRecording && !turnOfRecord) {
                    // Saving: the recording ends and gets its tags; songState then closes the screen.
                    recorder?.let {
                        it.active = false
                        it.state = RecorderState.STOPPED
                    }
                    // saveSong joins recordingThread before tagging, so the file is complete. The
                    // screen is then closed by the songState observer, not here.
                    viewModel.saveSong(recordingThread)
                } else if (shouldExit) {
                    // The result is written only if navigation actually happened, since
                    // navigateUp has made the screen before this one the current entry.
                    if (findNavController().navigateUp()) {
                        if (turnOfRecord) {
                            // The recording is dropped with its media store entry.
                            recorder?.let {
                                it.active = false
                                it.state = RecorderState.STOPPED
                            }
                            viewModel.songUri?.let { requireContext().contentResolver.delete(it, null, null) }
                            val navController = findNavController()
                            navController.currentBackStackEntry?.savedStateHandle?.set(SING_RESULT_KEY, -1)
                        } else {
                            val navController = findNavController()
                            navController.currentBackStackEntry?.savedStateHandle?.set(SING_RESULT_KEY, 1)
                        }
                    }
                } else {
                    startPlayback()
                }
            }
        }.show(parentFragmentManager, "Exit-Sing")
    }

    /**
     * Callers check songUri first, since it is read with !! here. Without the record permissions
     * the screen is left at once. Otherwise a new recorder writes to songUri from the UNPROCESSED
     * source. When it is not already active, it is set to RECORDING, and a RecordingThread is
     * started with the previous thread passed in; that new thread is the one saveSong joins.
     */
    private fun startRecording() {
        val context = requireContext()
        val hasPermission =
            context.hasPermissions(*requiredPermissions())
        if (!hasPermission) {
            findNavController().navigateUp()
        } else {
            recorder =
                AudioRecorder(
                    context = context,
                    outputFileUri = viewModel.songUri!!,
                    recorderOptions = RecorderOptions(audioSource = MediaRecorder.AudioSource.UNPROCESSED),
                ).apply {
                    if (!active) {
                        state = RecorderState.RECORDING
                        recordingThread = RecordingThread(this, recordingThread).apply { start() }
                    }
                }
        }
    }

    /**
     * Any running animator is cancelled first, so only one ever feeds updateProgress.
     */
    private fun startProgressAnimation() {
        progressAnimator?.let {
            it.cancel()
            progressAnimator = null
        }
        // A new animator is made only while playing with time left. At 60000 ms of a 205000 ms
        // song it counts from 60000 to 205000 over 145000 ms, linearly, matching real time.
        if (mediaPlayer.isPlaying) {
            val durationRemaining = getSongDurationMs() - mediaPlayer.currentPosition
            if (mediaPlayer.currentPosition >= 0 && durationRemaining > 0) {
                progressAnimator =
                    ValueAnimator.ofInt(
                        mediaPlayer.currentPosition,
                        getSongDurationMs(),
                    ).apply {
                        duration = durationRemaining.toLong()
                        interpolator = LinearInterpolator()
                        addUpdateListener(this@SingKaraSongFragment)
                        start()
                    }
            }
        }
    }

    /**
     * Sets the bar, marks the lyric line and rewrites the status for a position in ms. The
     * position is cut to whole seconds, and each lyric point's position divided by 5 is compared
     * with it.
     */
    private fun updateProgress(currentPosition: Int) {
        binding.progressBar.setProgress(currentPosition)
        val mCurrentPositionWithSeconds = currentPosition / 1000
        binding.lyricView.run {
            lyricPoints?.let {
                if (it.size > 1) {
                    val nowTimeText = it[1].position / 5
                    if (mCurrentPositionWithSeconds < nowTimeText) {
                        setLineRead(0)
                    } else {
                        // After that, the first point with a positive position whose value divided
                        // by 5 equals the current second is marked: 310 matches at 62 s, and so do
                        // 311 to 314. When no point matches this second, the marked line stays.
                        it.forEachIndexed { index, lyricPoint ->
                            if (lyricPoint.position > 0) {
                                val timeToText = lyricPoint.position / 5
                                if (mCurrentPositionWithSeconds == timeToText) {
                                    setLineRead(index)
                                    return@let
                                }
                            }
                        }
                    }
                }
            }
        }
        viewModel.updateStatus(getSongDurationMs(), currentPosition, recordingState.recording)
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        updateProgress(animation.animatedValue as Int)
    }

    /**
     * The end pauses player and recorder and offers the exit dialog with completed set, so its
     * choices fit a finished song.
     */
    override fun onCompletion(mp: MediaPlayer) {
        completed = true
        pausePlayback()
        showExitDialog(true)
    }

    override fun onPrepared(mp: MediaPlayer) {
        // The bar's maximum becomes the song length in ms, so animator values map straight onto
        // it.
        binding.progressBar.setMax(getSongDurationMs())
        viewModel.updateStatus(getSongDurationMs(), 0, recordingState.recording)
        viewModel.isPaused.value = false
        viewModel.isPlaying.value = true
        prepared = true
        mediaPlayer.start()
        // Recording starts together with playback only when the session records and its entry
        // exists.
        if (recordingState.recording && viewModel.songUri != null) {
            startRecording()
        }
        startProgressAnimation()
        updateProgress(0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The screen stays on for the whole session.
        requireActivity().apply {
            window.apply {
                addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
            onBackPressedDispatcher.addCallback(this@SingKaraSongFragment) {
                // The first back press marks exitRequested and shows the dialog. The next press
                // navigates up and writes -2 with recording or 2 without. The code is written only
                // if navigation happened, so it lands in the previous screen's entry.
                if (exitRequested) {
                    if (findNavController().navigateUp()) {
                        val useRecording = recordingState.recording

                        if (useRecording) {
                            findNavController().currentBackStackEntry?.savedStateHandle?.set(
                                SING_RESULT_KEY,
                                -2
                            )
                        } else {
                            findNavController().currentBackStackEntry?.savedStateHandle?.set(
                                SING_RESULT_KEY,
                                2
                            )
                        }
                    }
                    return@addCallback
                }
                exitRequested = true
                showExitDialog()
            }
        }
        // The player is made here so the equalizer can attach to its audio session id.
        mediaPlayer = MediaPlayer()
        mediaPlayer.setOnPreparedListener(this)
        mediaPlayer.setOnCompletionListener(this)
        // Priority 0 equalizer on that session. It is enabled and, after the preset names are
        // collected, set to preset 0.
        equalizer = Equalizer(0, mediaPlayer.audioSessionId)
        equalizer.enabled = true
        presetNames.clear()
        for (i in 0 until equalizer.numberOfPresets) {
            val presetName = equalizer.getPresetName(i.toShort())
            presetNames.add(presetName)
        }
        equalizer.usePreset(0)
    }

    override val layoutRes: Int get() = R.layout.fragment_sing

    val recordingState: SingKaraSongFragmentArgs
        get() = recordingStateLazy

    val viewModel: SingKaraSongViewModel
        get() = songViewModelLazy
}
