package app.notification

import android.app.Notification
import android.content.Intent
import android.support.v4.media.session.PlaybackStateCompat
import androidx.core.content.ContextCompat
import com.braterio.karaoke.service.MusicService

/**
 * Posts MusicService's media notification, as its MediaNotificationBuilder builds it from the
 * session's metadata, and keeps the service in the foreground while a song plays. The player's
 * state changes call it: playing, paused, and stopped or failed (cancel).
 */
class PlaybackNotifier(private val service: MusicService) {

    fun notifyPlaying(state: PlaybackStateCompat) {
        val notification = build(state) ?: return
        // The service is started once, so it outlives the activity that bound it.
        if (!service.started) {
            ContextCompat.startForegroundService(service, Intent(service, MusicService::class.java))
            service.started = true
        }
        service.startForeground(NOTIFICATION_ID, notification)
    }

    fun notifyPaused(state: PlaybackStateCompat) {
        val notification = build(state) ?: return
        // A paused song leaves the foreground, but its notification stays.
        service.stopForeground(false)
        service.queueNavigator.notificationManager.notify(NOTIFICATION_ID, notification)
    }

    fun cancel() {
        service.stopForeground(true)
        service.queueNavigator.notificationManager.cancel(NOTIFICATION_ID)
        if (service.started) {
            service.started = false
            service.stopSelf()
        }
    }

    /** Null while the service has no session or the session no song. */
    private fun build(state: PlaybackStateCompat): Notification? {
        val session = service.mediaSession ?: return null
        val metadata = session.controller.metadata ?: return null
        return service.queueNavigator.buildNotification(metadata, state, session.sessionToken)
    }

    companion object {
        const val NOTIFICATION_ID = 412
    }
}
