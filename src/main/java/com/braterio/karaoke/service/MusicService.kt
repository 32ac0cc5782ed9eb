/*
 * Runs a media browser service that offers the play queue to clients and owns the media session
 * and the player. onCreate restores the saved song index, connects a MediaSessionCompat to a
 * SessionCallback and publishes its token, then builds the notification builder and a
 * SongPlayerService that gets a MetadataUpdater, the preferences and the API service. Browse
 * requests are answered later by QueueLoadJob, which runs on a coroutine scope on the main thread.
 * onDestroy cancels the pending pause alarm and then releases the player, the session and the
 * scope.
 */
package com.braterio.karaoke.service

import android.app.AlarmManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.SessionCallback
import androidx.media.MediaBrowserServiceCompat
import app.core.PauseReceiver
import app.notification.MediaNotificationBuilder
import app.audio.SongPlayerService
import app.playback.InjectableMusicService
import app.playback.MetadataUpdater
import app.playback.PlaybackUpdateTask
import app.playback.QueueLoadJob
import app.prefs.PrefsStore
import com.braterio.karaoke.model.local.Song
import androidx.media.MediaBrowserServiceCompat.BrowserRoot
import android.os.Bundle
import com.braterio.karaoke.data.source.remote.service.ApiService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import repository.SongsUseCase

class MusicService : InjectableMusicService() {

    /**
     * Rebuilds this metadata with the same track number, duration, media id, artist, art URI,
     * title and media URI, but uses the service's current artBitmap as the art. The art must
     * therefore be loaded before this is called. A long key that is missing comes back as 0.
     */
    fun MediaMetadataCompat.withArtBitmap(): MediaMetadataCompat {
        val nMetaData = MediaMetadataCompat.Builder().apply {
            putLong(
                MediaMetadataCompat.METADATA_KEY_TRACK_NUMBER,
                getLong(MediaMetadataCompat.METADATA_KEY_TRACK_NUMBER)
            )
            putLong(
                MediaMetadataCompat.METADATA_KEY_DURATION,
                getLong(MediaMetadataCompat.METADATA_KEY_DURATION)
            )
            putString(
                MediaMetadataCompat.METADATA_KEY_MEDIA_ID,
                getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)
            )
            putString(
                MediaMetadataCompat.METADATA_KEY_ARTIST,
                getString(MediaMetadataCompat.METADATA_KEY_ARTIST)
            )
            putString(
                MediaMetadataCompat.METADATA_KEY_ART_URI,
                getString(MediaMetadataCompat.METADATA_KEY_ART_URI)
            )
            putString(
                MediaMetadataCompat.METADATA_KEY_TITLE,
                getString(MediaMetadataCompat.METADATA_KEY_TITLE)
            )
            putBitmap(MediaMetadataCompat.METADATA_KEY_ART, artBitmap)
            putString(
                MediaMetadataCompat.METADATA_KEY_MEDIA_URI,
                getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI)
            )
        }
        return nMetaData.build()
    }

    /**
     * Makes the same copy as withArtBitmap, except that the duration is replaced by the argument
     * and the art bitmap comes from this metadata rather than from artBitmap. For example, a
     * stored duration of 0 becomes 215000 when this is called with 215000.
     */
    fun MediaMetadataCompat.withDuration(duration: Long): MediaMetadataCompat {
        val nMetaData = MediaMetadataCompat.Builder().apply {
            putLong(
                MediaMetadataCompat.METADATA_KEY_TRACK_NUMBER,
                getLong(MediaMetadataCompat.METADATA_KEY_TRACK_NUMBER)
            )
            putLong(
                MediaMetadataCompat.METADATA_KEY_DURATION, duration
            )
            putString(
                MediaMetadataCompat.METADATA_KEY_ARTIST,
                getString(MediaMetadataCompat.METADATA_KEY_ARTIST)
            )
            putString(
                MediaMetadataCompat.METADATA_KEY_MEDIA_ID,
                getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)
            )
            putString(
                MediaMetadataCompat.METADATA_KEY_ART_URI,
                getString(MediaMetadataCompat.METADATA_KEY_ART_URI)
            )
            putString(
                MediaMetadataCompat.METADATA_KEY_TITLE,
                getString(MediaMetadataCompat.METADATA_KEY_TITLE)
            )
            putString(
                MediaMetadataCompat.METADATA_KEY_MEDIA_URI,
                getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI)
            )
            putBitmap(
                MediaMetadataCompat.METADATA_KEY_ART,
                getBitmap(MediaMetadataCompat.METADATA_KEY_ART)
            )
        }
        return nMetaData.build()
    }


    /**
     * Created in onCreate and released in onDestroy; the !! uses in both places assume that
     * onCreate has run.
     */
    @JvmField var mediaSession: MediaSessionCompat? = null
    var sessionCallback: SessionCallback? = null
    lateinit var karaPreference: PrefsStore
    @JvmField var playbackManager: SongPlayerService? = null
    lateinit var queueNavigator: MediaNotificationBuilder
    lateinit var apiService: ApiService
    lateinit var notifier: SongsUseCase

    @JvmField var queueItems = ArrayList<Song>()
    @JvmField var started = false
    /**
     * Art for the current song; buildMetadataAt and withArtBitmap both read it when they rebuild
     * metadata.
     */
    @JvmField var artBitmap: Bitmap? = null
    @JvmField var currentSongIndex = 0
    /**
     * SupervisorJob stops one failed child coroutine from cancelling the others; cancelling it in
     * onDestroy stops any queue load that is still running.
     */
    val serviceJob = SupervisorJob()
    val serviceScope = CoroutineScope(Dispatchers.Main + serviceJob)

    val pauseReceiver = PauseReceiver(this, 12)

    @JvmField val metadataList = ArrayList<MediaMetadataCompat>()



    @JvmField val mainRunnable = PlaybackUpdateTask(this, 0)
    @JvmField val mainHandler = Handler(Looper.getMainLooper())


    @JvmField val workerRunnable = PlaybackUpdateTask(this, 1)
    /**
     * Bound to the looper of the thread that constructs the service; the !! throws if that thread
     * has no looper.
     */
    @JvmField val workerHandler = Handler(Looper.myLooper()!!)

    /**
     * Every client may browse: the queue is the root's only content (onLoadChildren answers it
     * whatever the parent id).
     */
    override fun onGetRoot(clientPackageName: String, clientUid: Int, rootHints: Bundle?): BrowserRoot =
        BrowserRoot("root", null)

    override fun onLoadChildren(
        parentMediaId: String,
        result: MediaBrowserServiceCompat.Result<MutableList<MediaBrowserCompat.MediaItem>>
    ) {
        // detach lets this method return before the result is sent, and QueueLoadJob then has to
        // send it. Without detach, returning with nothing sent makes the browser framework throw.
        result.detach()
        serviceScope.launch {
            QueueLoadJob(this@MusicService, result).load()
        }
    }

    /**
     * Copies the string fields, duration and track number of metadataList[index] into a new
     * builder; an index outside metadataList makes get throw. Art is added only when artBitmap is
     * non-null, so a song whose art has not loaded gets no art key.
     */
    fun buildMetadataAt(index: Int): MediaMetadataCompat {
        val metadata = metadataList[index]
        val mediaMetadata = MediaMetadataCompat.Builder()

        arrayOf(
            MediaMetadataCompat.METADATA_KEY_MEDIA_ID,
            MediaMetadataCompat.METADATA_KEY_ARTIST,
            MediaMetadataCompat.METADATA_KEY_ART_URI,
            MediaMetadataCompat.METADATA_KEY_TITLE,
            MediaMetadataCompat.METADATA_KEY_MEDIA_URI
        ).forEach { key ->
            mediaMetadata.putString(key, metadata.getString(key))
        }

        mediaMetadata.putLong(
            MediaMetadataCompat.METADATA_KEY_DURATION,
            metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION)
        )
        mediaMetadata.putLong(
            MediaMetadataCompat.METADATA_KEY_TRACK_NUMBER,
            metadata.getLong(MediaMetadataCompat.METADATA_KEY_TRACK_NUMBER)
        )

        artBitmap?.let {
            mediaMetadata.putBitmap(MediaMetadataCompat.METADATA_KEY_ART, it)
        }


        return mediaMetadata.build()
    }


    override fun onCreate() {
        super.onCreate()
        // karaPreference must already be initialised at this point; the saved index defaults to 0,
        // and the queue starts empty.
        currentSongIndex = karaPreference.getInt2(0, "Key_CurSong")
        queueItems = ArrayList()

        mediaSession = MediaSessionCompat(this, "MusicService")
        sessionCallback = SessionCallback(this, 1)

        // The callback and flags are set before the token is published, so clients that connect
        // through sessionToken find a session that already handles queue commands.
        mediaSession!!.setCallback(sessionCallback)
        mediaSession!!.setFlags(MediaSessionCompat.FLAG_HANDLES_QUEUE_COMMANDS)
        sessionToken = mediaSession!!.sessionToken

        queueNavigator = MediaNotificationBuilder(this)

        val mediaInfoUpdater = MetadataUpdater(this)
        playbackManager = SongPlayerService(
            this, mediaInfoUpdater, karaPreference, apiService
        )

        // Paired with unregisterReceiver in onDestroy.
        registerReceiver(
            pauseReceiver, IntentFilter("com.braterio.karaoke.service.NOTIFY_PAUSE")
        )
    }

    override fun onDestroy() {
        unregisterReceiver(pauseReceiver)

        // Clears the stored pause time and cancels the alarm that broadcasts the pause action.
        // cancel finds that alarm only if this PendingIntent matches the scheduled one on request
        // code 12321 and on the action.
        karaPreference.putPauseTime(0L)
        val pendingIntent = PendingIntent.getBroadcast(
            this, 12321, Intent("com.braterio.karaoke.service.NOTIFY_PAUSE"),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        (getSystemService(Context.ALARM_SERVICE) as AlarmManager).cancel(pendingIntent)


        playbackManager!!.stopPlayback()
        playbackManager!!.audioPlayer.release()
        mediaSession!!.release()
        serviceJob.cancel()
    }

    override fun onTaskRemoved(rootIntent: Intent) {
        super.onTaskRemoved(rootIntent)
    }

    /**
     * START_STICKY asks the system to recreate the service after it is killed and to call this
     * method again with a null intent.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int =
        Service.START_STICKY

}
