package options

import android.media.MediaRecorder
import audio.AudioSettings

/**
 * The microphone source and the format (sample rate, channel count, MP3 bit rate and mode of the
 * settings) of one recording.
 */
data class RecorderOptions(
    val audioSource: Int = MediaRecorder.AudioSource.MIC,
    val audioSettings: AudioSettings = AudioSettings()
)
