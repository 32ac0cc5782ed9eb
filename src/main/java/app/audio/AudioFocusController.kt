/*
 * Requests and gives up audio focus for music playback, and keeps a becoming-noisy receiver
 * registered only while focus is held. Subclasses supply the reactions through onFocusGained,
 * onFocusLost and updateState. receiverRegistered is the shared flag that keeps registering and
 * unregistering paired across requestFocus, release and stopPlayback.
 */
package app.audio

import android.content.Context
import android.content.IntentFilter
import android.media.AudioManager
import android.support.v4.media.session.PlaybackStateCompat
import app.core.NoisyReceiver

abstract class AudioFocusController(private val context: Context) {

    private val focusEnabled = true

    @JvmField val audioManager: AudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private val focusListener = AudioFocusListener(this)

    private val noisyReceiver = NoisyReceiver(this)
    /**
     * Keeps the receiver registered at most once and unregistered only when registered, since
     * Android throws IllegalArgumentException when unregistering a receiver that is not
     * registered.
     */
    private var receiverRegistered = false

    @JvmField var focusLost = false

    companion object {
        private val becomingNoisyFilter = IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY)
    }

    /**
     * Skips abandoning focus when focusLost shows it is already gone, then drops the noisy
     * receiver and in every branch ends with onFocusLost.
     */
    fun release() {
        if (focusEnabled) {
            if (!focusLost) {
                audioManager.abandonAudioFocus(focusListener)
            }

            if (receiverRegistered) {
                context.unregisterReceiver(noisyReceiver)
                receiverRegistered = false
            }

            onFocusLost()
        } else {
            onFocusLost()
        }
    }

    fun requestFocus() {
        if (focusEnabled) {
            val result = audioManager.requestAudioFocus(
                focusListener,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN
            )
            // A denied request changes nothing: no receiver is registered and onFocusGained is not
            // called.
            if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {

                if (!receiverRegistered) {
                    context.registerReceiver(noisyReceiver, becomingNoisyFilter)
                    receiverRegistered = true
                }

                onFocusGained()

            }
        } else {
            onFocusGained()
        }

    }

    abstract fun shouldHoldFocus(): Boolean

    /**
     * Unlike release, abandons focus even when focusLost is set. The instance must be a
     * SongPlayerService, because this is cast to reach audioPlayer; any other subclass throws
     * ClassCastException.
     */
    fun stopPlayback() {
        if (focusEnabled) {
            audioManager.abandonAudioFocus(focusListener)

            if (receiverRegistered) {
                context.unregisterReceiver(noisyReceiver)
                receiverRegistered = false
            }

            (this as SongPlayerService).audioPlayer.stop()
            updateState(PlaybackStateCompat.STATE_STOPPED)
        } else {
            (this as SongPlayerService).audioPlayer.stop()
            updateState(PlaybackStateCompat.STATE_STOPPED)
        }
    }

    abstract fun onFocusLost()

    abstract fun onFocusGained()

    abstract fun updateState(state: Int)
}
