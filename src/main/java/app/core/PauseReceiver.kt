package app.core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.braterio.karaoke.service.MusicService

/**
 * MusicService's receiver for the sleep timer's alarm ("...service.NOTIFY_PAUSE"): pauses the
 * song and clears the stored pause time. kind is the number the service creates it with (12).
 */
class PauseReceiver(private val service: MusicService, val kind: Int) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        service.mediaSession?.controller?.transportControls?.pause()
        service.karaPreference.putPauseTime(0L)
    }
}
