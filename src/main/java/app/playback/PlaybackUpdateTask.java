package app.playback;

import android.content.ContentUris;
import android.net.Uri;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.support.v4.media.session.u_2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.braterio.karaoke.model.local.Song;
import com.braterio.karaoke.service.MusicService;

import runtime.Intrinsics;

/**
 * Mode 0 republishes the current song's metadata and updates the transport state;
 * any other mode loads the current song's album art into the session.
 */
public final class PlaybackUpdateTask implements Runnable {
    /**
     * Mode 0 republishes metadata. Every other mode loads the artwork.
     */
    public final int mode;
    public final MusicService service;

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                u_2 mediaSession = this.service.mediaSession;
                Intrinsics.checkNotNull(mediaSession);
                // This assumes currentSongIndex is a valid position in metadataList. An invalid
                // one throws IndexOutOfBoundsException.
                mediaSession.L((MediaMetadataCompat) this.service.metadataList.get(this.service.currentSongIndex));
                mediaSession = this.service.mediaSession;
                Intrinsics.checkNotNull(mediaSession);
                PlaybackStateCompat state = ((u_2) mediaSession.e).v();
                // Only value 3 takes the first path. A null state takes the second.
                if (state != null && state.c == 3) {
                    mediaSession = this.service.mediaSession;
                    Intrinsics.checkNotNull(mediaSession);
                    ((u_2) mediaSession.e).y().b();
                } else {
                    mediaSession = this.service.mediaSession;
                    Intrinsics.checkNotNull(mediaSession);
                    ((u_2) mediaSession.e).y().c(0L);
                    mediaSession = this.service.mediaSession;
                    Intrinsics.checkNotNull(mediaSession);
                    ((u_2) mediaSession.e).y().g();
                }
                break;
            }
            default: {
                // The artwork load runs only while currentSongIndex is below the queue size.
                if (this.service.queueItems.size() > this.service.currentSongIndex) {
                    Song currentSong = (Song) this.service.queueItems.get(this.service.currentSongIndex);
                    RequestBuilder requestBuilder = Glide.with(this.service).i();
                    MusicService musicService = this.service;
                    long albumId = currentSong.getAlbumId();
                    Uri uriWithAppendedId = ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), albumId);
                    Intrinsics.checkNotNullExpressionValue(uriWithAppendedId, "withAppendedId(sArtworkUri, albumId.toLong())");
                    RequestBuilder request = (RequestBuilder) ((RequestBuilder) requestBuilder.load(uriWithAppendedId).j()).e();
                    // Kind 0 routes the loaded bitmap into the service's session metadata.
                    request.A(new ArtworkTarget(musicService, 0), request);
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
