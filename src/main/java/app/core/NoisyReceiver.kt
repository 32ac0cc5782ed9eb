package app.core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import app.audio.AudioFocusController

/**
 * Registered by AudioFocusController while it holds audio focus: when the output becomes noisy
 * (headphones unplugged), playback pauses as on a loss of focus.
 */
class NoisyReceiver(private val controller: AudioFocusController) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == AudioManager.ACTION_AUDIO_BECOMING_NOISY) {
            controller.onFocusLost()
        }
    }
}
