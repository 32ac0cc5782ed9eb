/*
 * Runnable that performs one of two session updates for the current song, picked by mode. Mode 0
 * publishes the cached metadata at currentSongIndex. It then sends play again when the session is
 * already playing, or otherwise rewinds to 0 and stops. Any other mode asks Glide for the song's
 * album art as a bitmap. The result reaches ArtworkTarget kind 0, which embeds it in the metadata
 * and refreshes the notification.
 */
package app.playback;

import android.content.ContentUris;
import android.net.Uri;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.support.v4.media.session.MediaSessionCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.braterio.karaoke.model.local.Song;
import com.braterio.karaoke.service.MusicService;

import kotlin.jvm.internal.Intrinsics;

/**
 * Mode 0 republishes the current song's metadata and updates the transport state;
 * any other mode loads the current song's album art into the session.
 */
public final class PlaybackUpdateTask implements Runnable {
    public final int mode;
    public final MusicService service;

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                MediaSessionCompat mediaSession = this.service.mediaSession;
                Intrinsics.checkNotNull(mediaSession);
                // Reads metadataList with no bounds check here, so currentSongIndex must be valid
                // whenever mode 0 runs.
                mediaSession.setMetadata((MediaMetadataCompat) this.service.metadataList.get(this.service.currentSongIndex));
                mediaSession = this.service.mediaSession;
                Intrinsics.checkNotNull(mediaSession);
                PlaybackStateCompat state = mediaSession.getController().getPlaybackState();
                // 3 is PlaybackStateCompat.STATE_PLAYING; a null state or any other state, paused
                // included, takes the rewind-and-stop path.
                if (state != null && state.getState() == 3) {
                    mediaSession = this.service.mediaSession;
                    Intrinsics.checkNotNull(mediaSession);
                    mediaSession.getController().getTransportControls().play();
                } else {
                    mediaSession = this.service.mediaSession;
                    Intrinsics.checkNotNull(mediaSession);
                    mediaSession.getController().getTransportControls().seekTo(0L);
                    mediaSession = this.service.mediaSession;
                    Intrinsics.checkNotNull(mediaSession);
                    mediaSession.getController().getTransportControls().stop();
                }
                break;
            }
            default: {
                // Skips the load when the index is past the end of the queue, e.g. after songs
                // were removed.
                if (this.service.queueItems.size() > this.service.currentSongIndex) {
                    Song currentSong = (Song) this.service.queueItems.get(this.service.currentSongIndex);
                    RequestBuilder requestBuilder = Glide.with(this.service).asBitmap();
                    MusicService musicService = this.service;
                    long albumId = currentSong.getAlbumId();
                    Uri uriWithAppendedId = ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), albumId);
                    Intrinsics.checkNotNullExpressionValue(uriWithAppendedId, "withAppendedId(sArtworkUri, albumId.toLong())");
                    RequestBuilder request = requestBuilder.load(uriWithAppendedId);
                    // Glide.with(service) scopes the request to the service's context, and the
                    // target casts its owner back to MusicService.
                    request.into(new ArtworkTarget(musicService, 0));
                }
                break;
            }
        }
    }

    public PlaybackUpdateTask(MusicService musicService, int mode) {
        this.mode = mode;
        this.service = musicService;
    }
}
