/*
 * Builds the media-style notification for MusicService from the current track metadata and
 * playback state. Each buildNotification call first makes sure the low-importance "MusicKaraoke"
 * channel exists on Android O and later. It then picks a large icon, either the track artwork or a
 * fallback image, and shrinks it below API 27. Finally it attaches previous, play-or-pause and
 * next buttons according to the actions the playback state allows. The four button actions are
 * built once at construction and reused, each sending a media-button PendingIntent through
 * MediaButtonReceiver; posting the returned Notification is left to the caller.
 */
package app.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.media.app.NotificationCompat.MediaStyle
import androidx.media.session.MediaButtonReceiver
import com.abnteam.karaokeofflinesinglyrics.R
import com.braterio.karaoke.service.MusicService
import com.braterio.karaoke.ui.activity.main.MainActivity
import com.nostra13.universalimageloader.core.ImageLoader
import java.util.concurrent.Executor
import java.util.concurrent.locks.ReentrantLock

/**
 * Constructing an instance clears every notification the app has posted, so creating one after a
 * notification is already showing removes it.
 */
class MediaNotificationBuilder(val service: MusicService) {

    val notificationManager: NotificationManager =
        service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    /**
     * Each button sends the matching PlaybackStateCompat action as a media-button intent; these
     * four fields are shared by every build call rather than rebuilt.
     */
    val playAction =
        NotificationCompat.Action(R.drawable.ic_play_notify, service.getString(R.string.play),
            MediaButtonReceiver.buildMediaButtonPendingIntent(service, PlaybackStateCompat.ACTION_PLAY)
        )
    val pauseAction = NotificationCompat.Action(R.drawable.ic_pause_media, service.getString(R.string.pause),
        MediaButtonReceiver.buildMediaButtonPendingIntent(service, PlaybackStateCompat.ACTION_PAUSE)
    )
    val nextAction = NotificationCompat.Action(R.drawable.ic_skip_next_24, service.getString(R.string.next),
        MediaButtonReceiver.buildMediaButtonPendingIntent(service, PlaybackStateCompat.ACTION_SKIP_TO_NEXT)
    )
    val previousAction = NotificationCompat.Action(R.drawable.ic_skip_previous_24, service.getString(R.string.previous),
        MediaButtonReceiver.buildMediaButtonPendingIntent(service, PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS)
    )

    init {
        // remove all previous showing notifications
        notificationManager.cancelAll()
    }

    /**
     * Returns a new Notification on each call; sessionToken is passed to MediaStyle as is,
     * including when it is null.
     */
    fun buildNotification(metadata: MediaMetadataCompat, playbackState: PlaybackStateCompat, sessionToken: MediaSessionCompat.Token?): Notification {
        // Only STATE_PLAYING counts as playing, so buffering, paused or any other state gets the
        // play button.
        val playing = playbackState.state == PlaybackStateCompat.STATE_PLAYING
        val mediaDescription = metadata.description


        // create a notification channel for above app oreo
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is created only when no channel with this id exists, so later calls keep
            // the existing channel and any settings the user changed on it.
            if (notificationManager.getNotificationChannel("MusicKaraoke") == null) {
                val channel = NotificationChannel(
                    "MusicKaraoke", service.getString(R.string.music_player), NotificationManager.IMPORTANCE_LOW
                )
                channel.enableLights(false)
                channel.enableVibration(false)
                channel.setShowBadge(false)
                notificationManager.createNotificationChannel(channel)
            }
        }

        // Artwork carried in the description wins; the fallback image is loaded only when it is
        // missing, and if that load also yields null no large icon is set.
        var bitmap: Bitmap? = mediaDescription.iconBitmap
        if (bitmap == null) {
            // load image
            // Sync loading lets the bitmap be read right after this call.
            // The requested size is the full screen size in pixels.
            bitmap = ImageLoader.getInstance().loadImageSync("drawable://2131231138")
        }
        val builder = NotificationCompat.Builder(service, "MusicKaraoke").apply {
            val mediaStyle = MediaStyle()
            mediaStyle.setMediaSession(sessionToken)
            mediaStyle.setShowActionsInCompactView(0, 1, 2)
            setStyle(mediaStyle)
            color = ContextCompat.getColor(service, R.color.notification_bg)
            setSmallIcon(R.drawable.ic_small_notification)
            val intent = Intent(service, MainActivity::class.java)
            // SINGLE_TOP lets a MainActivity already on top of its task take the tap instead of a
            // second copy being started.
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            val bundle = Bundle()
            bundle.putBoolean("FROM_NOTI", true)
            intent.putExtras(bundle)
            // Request code 526 with FLAG_UPDATE_CURRENT keeps one PendingIntent whose extras are
            // replaced on each rebuild, and FLAG_IMMUTABLE stops the sender from altering the
            // intent.
            setContentIntent(PendingIntent.getActivity(
                service, 526,
                intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            ))
            setContentTitle(mediaDescription.title)
            setContentText(mediaDescription.subtitle)
            // shrink large icons on older platforms
            val icon = bitmap
            if (icon != null && Build.VERSION.SDK_INT < 27) {
                val resources = service.resources
                val maxWidth = resources.getDimensionPixelSize(androidx.core.R.dimen.compat_notification_large_icon_max_width)
                val maxHeight = resources.getDimensionPixelSize(androidx.core.R.dimen.compat_notification_large_icon_max_height)
                if (icon.width > maxWidth || icon.height > maxHeight) {
                    // The tighter of the two ratios keeps the aspect ratio. For example, a 512x256
                    // icon with a 256x256 limit gives min(0.5, 1.0) = 0.5, which yields 256x128.
                    // max(1, ...) avoids dividing by a zero side, and ceil keeps a scaled side
                    // from rounding down to zero.
                    val scale = Math.min(
                        maxWidth.toDouble() / Math.max(1, icon.width),
                        maxHeight.toDouble() / Math.max(1, icon.height)
                    )
                    bitmap = Bitmap.createScaledBitmap(
                        icon, Math.ceil(icon.width * scale).toInt(),
                        Math.ceil(icon.height * scale).toInt(), true
                    )
                }
            }
            setLargeIcon(bitmap)

            // Swiping the notification away sends ACTION_STOP to the media session.
            setDeleteIntent(MediaButtonReceiver.buildMediaButtonPendingIntent(service, PlaybackStateCompat.ACTION_STOP))
            setVisibility(Notification.VISIBILITY_PUBLIC)
        }

        // then set actions on builder
        val actions = playbackState.actions
        // Previous and next are added only when the playback state advertises them, while play or
        // pause is always added, so its button index is 0 or 1 depending on whether previous was
        // added.
        if (actions and PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS != 0L) {
            previousAction?.also {
                builder.addAction(it)
            }
        }

        (if (playing) pauseAction else playAction)?.also {
            builder.addAction(it)
        }
        if (actions and PlaybackStateCompat.ACTION_SKIP_TO_NEXT != 0L) {
            nextAction?.also {
                builder.addAction(it)
            }
        }
        return builder.build()
    }
}
