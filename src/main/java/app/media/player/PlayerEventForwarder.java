/*
 * Relays playback-state and metadata callbacks to the ExoMediaPlayer's current listener. It reads
 * player.listener on every event, so a later setListener takes effect at once. Events that arrive
 * while no listener is set are dropped.
 */
package app.media.player;

import androidx.media3.common.Metadata;

import callback.PlayerListener;
import metadata.MetadataListener;
import playback.PlaybackStateListener;

import sa.e_2;

public final class PlayerEventForwarder implements PlaybackStateListener, MetadataListener {
    /**
     * The forwarder keeps a reference to the player rather than to a listener, which is why
     * swapping listeners needs no rewiring here.
     */
    public final ExoMediaPlayer player;

    public PlayerEventForwarder(ExoMediaPlayer player) {
        this.player = player;
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        PlayerListener playerListener = this.player.listener;
        if (playerListener == null) {
            return;
        }
        playerListener.onPlaybackStateChanged(state);
    }

    @Override
    public final void onMetadataChanged(Metadata metadata) {
        e_2.k(metadata, "metadata");
        PlayerListener playerListener = this.player.listener;
        if (playerListener == null) {
            return;
        }
        playerListener.onMetadataChanged(metadata);
    }
}
