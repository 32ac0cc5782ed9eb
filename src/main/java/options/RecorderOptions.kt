package options

import android.media.MediaRecorder
import audio.AudioSettings

/**
 * The microphone source and the capture format (sample rate and channel count of the settings) of
 * one recording.
 */
data class RecorderOptions(
    val audioSource: Int = MediaRecorder.AudioSource.MIC,
    val audioSettings: AudioSettings = AudioSettings()
)
