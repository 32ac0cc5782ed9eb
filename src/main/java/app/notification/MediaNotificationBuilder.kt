package app.notification

import android.app.Notification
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
import android.support.v4.media.u_2
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.text.TextUtils
import androidx.media.session.MediaButtonReceiver
import channelapi.ChannelApi
import channels.NotificationChannels
import colorcompat.ColorCompat
import com.abnteam.karaokeofflinesinglyrics.R
import com.bumptech.glide.c_2
import com.google.android.gms.internal.ads.xn
import com.braterio.karaoke.service.MusicService
import com.braterio.karaoke.ui.activity.main.MainActivity
import imageloader.DisplayOptions
import imageloader.ImageDisplayTask
import imageloader.ImageLoader
import imageloader.LoadedImage
import imagesize.ImageSize
import imagespec.ImageSpec
import imagetask.ImageTaskRunnable
import java.util.concurrent.Executor
import java.util.concurrent.locks.ReentrantLock
import mediastyle.MediaStyle
import notificationcompat.CompatLock
import notificationcompat.NotificationAction
import notificationcompat.NotificationCompatBuilder
import sizedefaults.SizeDefaults

/**
 * Builds the media-style notification for the music service from the session metadata and playback
 * state.
 */
class MediaNotificationBuilder(val service: MusicService) {

    val notificationManager: NotificationManager =
        service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    /**
     * The four actions are created once per builder and reused on every rebuild.
     */
    val playAction =
        NotificationAction(R.drawable.ic_play_notify, service.getString(R.string.play),
            MediaButtonReceiver.a(PlaybackStateCompat.ACTION_PLAY, service)
        )
    val pauseAction = NotificationAction(R.drawable.ic_pause_media, service.getString(R.string.pause),
        MediaButtonReceiver.a(PlaybackStateCompat.ACTION_PAUSE, service)
    )
    val nextAction = NotificationAction(R.drawable.ic_skip_next_24, service.getString(R.string.next),
        MediaButtonReceiver.a(PlaybackStateCompat.ACTION_SKIP_TO_NEXT, service)
    )
    val previousAction = NotificationAction(R.drawable.ic_skip_previous_24, service.getString(R.string.previous),
        MediaButtonReceiver.a(PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS, service)
    )

    init {
        // remove all previous showing notifications
        notificationManager.cancelAll()
    }

    /**
     * Called on each rebuild. A null sessionToken leaves the MediaStyle without a session token.
     */
    fun buildNotification(metadata: MediaMetadataCompat, playbackState: PlaybackStateCompat, sessionToken: MediaSessionCompat.Token?): Notification {
        // Only STATE_PLAYING counts as playing, so every other state shows the play action.
        val playing = playbackState.state == PlaybackStateCompat.STATE_PLAYING
        val mediaDescription = metadata.description


        // create a notification channel for above app oreo
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is set up only when it is missing, so later rebuilds skip the setup.
            if (NotificationChannels.findChannel(notificationManager) == null) {
                ChannelApi.prepareChannel()
                val channel = NotificationChannels.createChannel()
                NotificationChannels.setUpLights(channel)
                NotificationChannels.setUpVibration(channel)
                NotificationChannels.setUpBadge(channel)
                notificationManager.createNotificationChannel(channel)
            }
        }

        // A bitmap already in the description is used as is, and the image loader runs only when
        // it is missing.
        var bitmap: Bitmap? = mediaDescription.iconBitmap
        if (bitmap == null) {
            // Double-checked creation: the second null check inside the lock stops two threads
            // from each creating a loader.
            if (ImageLoader.instance == null) {
                synchronized(ImageLoader::class.java) {
                    if (ImageLoader.instance == null) {
                        ImageLoader.instance = ImageLoader()
                    }
                }
            }
            val imageLoader = ImageLoader.instance
            val defaultOptions = imageLoader.configuration.defaultDisplayOptions
            val optionsBuilder = DisplayOptions()
            optionsBuilder.cloneFrom(defaultOptions)
            // Sync loading lets the bitmap be read right after this block in the same call. The
            // handler is cleared below for the same reason.
            optionsBuilder.isSyncLoading = true
            val imageOptions = DisplayOptions(optionsBuilder)
            val image = LoadedImage()

            // load image
            val configuration = imageLoader.configuration
                ?: throw IllegalStateException("ImageLoader must be init with configuration before using")
            val displayMetrics = configuration.resources.displayMetrics
            // The requested size is the full screen size in pixels.
            val imageSpec = ImageSpec(ImageSize(displayMetrics.widthPixels, displayMetrics.heightPixels, 9, 0))
            if (imageLoader.configuration == null) {
                throw IllegalStateException("ImageLoader must be init with configuration before using")
            }
            if (TextUtils.isEmpty("drawable://2131231138")) {
                (imageLoader.engine.e as MutableMap<Any?, Any?>).remove(imageSpec.id())
                if (imageOptions.emptyUriImage != null || imageOptions.emptyUriImageRes != 0) {
                    val resources = imageLoader.configuration.resources
                    val imageRes = imageOptions.emptyUriImageRes
                    if (imageRes != 0) {
                        resources.getDrawable(imageRes)
                    }
                }
                image.bitmap = null
            } else {
                val metrics = imageLoader.configuration.resources.displayMetrics
                val fallbackSize = SizeDefaults.fallbackSize
                val specSize = imageSpec.size as ImageSize
                // Non-positive spec dimensions fall back to the screen size.
                val targetWidth = if (specSize.width > 0) specSize.width else metrics.widthPixels
                val targetHeight = if (specSize.height > 0) specSize.height else metrics.heightPixels
                val targetSize = ImageSize(targetWidth, targetHeight, 9, 0)
                // The size is part of the key, so one image at two sizes is cached twice. For
                // example, a 1080x2340 target ends the key with _1080x2340.
                val memoryCacheKey = "drawable://2131231138_" + targetSize.width + "x" + targetSize.height
                (imageLoader.engine.e as MutableMap<Any?, Any?>).put(imageSpec.id(), memoryCacheKey)
                val cached = imageLoader.configuration.memoryCache.get(memoryCacheKey)
                // A recycled bitmap can't be drawn, so a recycled cache hit counts as a miss.
                if (cached != null && !cached.isRecycled) {
                    c_2.k("Load image from memory cache [%s]", memoryCacheKey)
                    imageOptions.displayer!!
                    image.bitmap = cached
                } else {
                    if (imageOptions.loadingImage != null || imageOptions.loadingImageRes != 0) {
                        val resources = imageLoader.configuration.resources
                        val imageRes = imageOptions.loadingImageRes
                        if (imageRes != 0) {
                            resources.getDrawable(imageRes)
                        }
                    }
                    // one lock per image uri
                    val uriLocks = imageLoader.engine.f as MutableMap<Any?, Any?>
                    var lock = uriLocks["drawable://2131231138"] as ReentrantLock?
                    if (lock == null) {
                        // The lock is stored on first use, so later loads of the same uri share
                        // it.
                        lock = ReentrantLock()
                        uriLocks["drawable://2131231138"] = lock
                    }
                    val loadingInfo = u_2(imageSpec, targetSize, memoryCacheKey, imageOptions, image, lock)
                    val engine: xn = imageLoader.engine
                    var handler: Handler? = imageOptions.handler
                    // With sync loading the handler is always null and the task runs on the
                    // calling thread.
                    if (imageOptions.isSyncLoading) {
                        handler = null
                    } else if (handler == null && Looper.myLooper() == Looper.getMainLooper()) {
                        handler = Handler()
                    }
                    val displayTask = ImageDisplayTask(engine, loadingInfo, handler)
                    if (imageOptions.isSyncLoading) {
                        displayTask.run()
                    } else {
                        val taskEngine: xn = imageLoader.engine
                        (taskEngine.d as Executor).execute(ImageTaskRunnable(taskEngine, 1, displayTask))
                    }
                }
            }
            // This can still be null when loading gives no bitmap, and largeIcon is then null.
            bitmap = image.bitmap
        }
        val builder = NotificationCompatBuilder(service, "MusicKaraoke").apply {
            val mediaStyle = MediaStyle()
            mediaStyle.sessionToken = sessionToken
            // These are indices into the actions added after this block, in the order previous,
            // play/pause, next.
            mediaStyle.compactActions = intArrayOf(0, 1, 2)
            MediaButtonReceiver.a(PlaybackStateCompat.ACTION_STOP, service)
            // The style is replaced only when it differs, and the style is linked back to this
            // builder.
            if (style !== mediaStyle) {
                style = mediaStyle
                mediaStyle.setBuilder(this)
            }
            val compatLock = CompatLock.lock
            color = ColorCompat.getColor(service, R.color.notification_bg)
            notification.icon = R.drawable.ic_small_notification
            val intent = Intent(service, MainActivity::class.java)
            // SINGLE_TOP reuses MainActivity when it is already on top instead of stacking a new
            // copy.
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            val bundle = Bundle()
            // The FROM_NOTI extra marks launches that come from the notification.
            bundle.putBoolean("FROM_NOTI", true)
            intent.putExtras(bundle)
            // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with request
            // code 526. FLAG_IMMUTABLE is required when targeting Android 12 and later.
            contentIntent = PendingIntent.getActivity(
                service, 526,
                intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            contentTitle = NotificationCompatBuilder.limitLength(mediaDescription.title)
            contentText = NotificationCompatBuilder.limitLength(mediaDescription.subtitle)
            // shrink large icons on older platforms
            val icon = bitmap
            if (icon != null && Build.VERSION.SDK_INT < 27) {
                val resources = context.resources
                val maxWidth = resources.getDimensionPixelSize(com.applovin.sdk.R.dimen.compat_notification_large_icon_max_width)
                val maxHeight = resources.getDimensionPixelSize(com.applovin.sdk.R.dimen.compat_notification_large_icon_max_height)
                if (icon.width > maxWidth || icon.height > maxHeight) {
                    // The scale keeps the aspect ratio. For example, 512x256 with a 256x256 max
                    // gives 0.5 and a 256x128 bitmap. Math.max(1, ...) prevents division by zero.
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
            // This holds the scaled copy when the icon was shrunk, otherwise the original or null.
            largeIcon = bitmap

            // Swiping the notification away sends the stop action.
            notification.deleteIntent = MediaButtonReceiver.a(PlaybackStateCompat.ACTION_STOP, service)
            // Public visibility shows the full content on the lock screen.
            visibility = Notification.VISIBILITY_PUBLIC
        }

        // then set actions on builder
        val actions = playbackState.actions
        // Previous and next are added only when the state allows them. The order of the adds sets
        // the compact indices.
        if (actions and PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS != 0L) {
            previousAction?.also {
                builder.actions.add(it)
            }
        }

        (if (playing) pauseAction else playAction)?.also {
            builder.actions.add(it)
        }
        if (actions and PlaybackStateCompat.ACTION_SKIP_TO_NEXT != 0L) {
            nextAction?.also {
                builder.actions.add(it)
            }
        }
        return builder.build()
    }
}
