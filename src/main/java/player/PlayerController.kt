package player

import android.content.ComponentName
import android.content.Context
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.session.MediaControllerCompat
import com.braterio.karaoke.service.MusicService

/**
 * The application-wide connection to MusicService's media session (Hilt builds one from the
 * application context): it connects a media browser when it is made and keeps the session's
 * controller, which is null until the service has answered.
 */
class PlayerController(private val context: Context) {
    @JvmField
    var mediaController: MediaControllerCompat? = null

    private val connectionCallback = object : MediaBrowserCompat.ConnectionCallback() {
        override fun onConnected() {
            mediaController = MediaControllerCompat(context, mediaBrowser.sessionToken)
        }

        override fun onConnectionSuspended() {
            mediaController = null
        }
    }

    private val mediaBrowser: MediaBrowserCompat =
        MediaBrowserCompat(context, ComponentName(context, MusicService::class.java), connectionCallback, null)
            .also { it.connect() }

    /** Null until the session is connected. */
    fun getTransportControls(): MediaControllerCompat.TransportControls? {
        return mediaController?.transportControls
    }
}
