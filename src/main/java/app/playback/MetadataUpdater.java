/*
 * Keeps the persisted playback position and the session's metadata for the current song in step. A
 * single call saves the player's position to preferences, rebuilds the current song's metadata
 * with the given value as its duration, stores it in metadataList and publishes it to the session.
 */
package app.playback;

import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;

import app.notification.PlaybackNotifier;

import com.braterio.karaoke.service.MusicService;

import kotlin.jvm.internal.Intrinsics;

/** Saves the playback position and republishes the current song's metadata to the media session. */
public final class MetadataUpdater {
    public final MusicService service;
    public final PlaybackNotifier notifier;

    public MetadataUpdater(MusicService service) {
        this.service = service;
        this.notifier = new PlaybackNotifier(service);
    }

    public final void updatePlaybackPosition(long position) {
        MusicService svc = service;
        // Runs only while currentSongIndex is below the queue size, so a queue that has shrunk
        // past the index skips both the save and the publish.
        if (svc.queueItems.size() > svc.currentSongIndex) {
            // The stored position comes from playbackManager and is truncated to int; it does not
            // depend on the position argument, which only feeds withDuration.
            svc.getKaraPreference().putTimePos((int) svc.playbackManager.getCurrentPosition());
            MediaMetadataCompat metadata = svc.withDuration(svc.buildMetadataAt(svc.currentSongIndex), position);
            svc.metadataList.set(svc.currentSongIndex, metadata);
            MediaSessionCompat mediaSession = svc.mediaSession;
            Intrinsics.checkNotNull(mediaSession);
            mediaSession.setMetadata(metadata);
        }
    }
}
