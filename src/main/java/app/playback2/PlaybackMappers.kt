package app.playback2

import android.graphics.Bitmap
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.braterio.karaoke.model.local.Song
import state.LoadedState
import java.util.Locale

/**
 * The maps PlaybackViewModel derives its read-only LiveData with: the player state, the current
 * song (a LoadedState carrying the Song) and the session metadata, turned into what the player
 * panel shows.
 */
object PlaybackMappers {
    /** Repeat is on for modes 1 (one) and 2 (all). */
    @JvmField
    val mapRepeatMode: (Int?) -> Boolean = { mode -> mode == 1 || mode == 2 }

    @JvmField
    val mapShuffleEnabled: (Boolean?) -> Boolean = { enabled -> enabled == true }

    /** Whether the current song is a favourite. */
    @JvmField
    val mapQueueState: (Any?) -> Boolean = { state -> ((state as? LoadedState)?.data as? Song)?.loved == true }

    /** Whether the session is still preparing: connecting or buffering. */
    @JvmField
    val mapQueueTitle: (PlaybackStateCompat?) -> Boolean = { state ->
        state?.state == PlaybackStateCompat.STATE_BUFFERING || state?.state == PlaybackStateCompat.STATE_CONNECTING
    }

    /** Whether the session is playing. */
    @JvmField
    val mapCurrentTitle: (PlaybackStateCompat?) -> Boolean = { state -> state?.state == PlaybackStateCompat.STATE_PLAYING }

    @JvmField
    val mapCover: (MediaMetadataCompat?) -> Bitmap? = { metadata -> metadata?.getBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART) }

    /** The song's length as m:ss, empty while no song is set. */
    @JvmField
    val mapDuration: (MediaMetadataCompat?) -> String = { metadata ->
        val seconds = (metadata?.getLong(MediaMetadataCompat.METADATA_KEY_DURATION) ?: 0L) / 1000
        if (metadata == null) "" else String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60)
    }

    /** The current song's artist, empty while none is loaded. */
    @JvmField
    val mapArtist: (Any?) -> String = { state -> ((state as? LoadedState)?.data as? Song)?.artistName ?: "" }

    @JvmField
    val mapCurrentIndex: (Int?) -> Int = { index -> index ?: 0 }
}
