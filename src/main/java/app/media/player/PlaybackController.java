/*
 * Contract for one player: set a listener and media item, control playback, seek, set volume,
 * query position, duration and playing state, and release.
 */
package app.media.player;

import callback.PlayerListener;

public interface PlaybackController {
    long getCurrentPosition();

    long getDuration();

    boolean isPlaying();

    void pause();

    void release();

    void seekTo(long position);

    void setListener(PlayerListener listener);

    void setMediaItem(MediaItem mediaItem);

    void setVolume(float volume);

    void start();

    void stop();
}
