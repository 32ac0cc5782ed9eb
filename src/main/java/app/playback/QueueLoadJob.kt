package app.playback

import android.support.v4.media.MediaBrowserCompat
import androidx.media.MediaBrowserServiceCompat
import com.braterio.karaoke.service.MusicService

/**
 * Clears the service's queue, then collects the queued songs from the
 * service's queue use case and sends them as media items to [playlistSink].
 */
class QueueLoadJob(
    val service: MusicService,
    val playlistSink: MediaBrowserServiceCompat.Result<MutableList<MediaBrowserCompat.MediaItem>>
) {
    suspend fun load() {
        // Both lists must be empty first, because StepRunner appends to queueItems; a reload would
        // otherwise repeat earlier songs.
        service.metadataList.clear()
        service.queueItems.clear()
        val queueUseCase = service.notifier
        queueUseCase.queueSongs().collect(
            StepRunner(service, 0, playlistSink)
        )
    }
}
