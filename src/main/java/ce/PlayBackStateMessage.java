/*
 * Immutable message wrapping one PlaybackStateCompat, which may be null; equals, hashCode and
 * toString all depend only on that value, so two messages holding equal states compare equal.
 */
package ce;

import android.support.v4.media.session.PlaybackStateCompat;

import kotlin.jvm.internal.Intrinsics;

public final class PlayBackStateMessage {
    public final PlaybackStateCompat playbackStateCompat;
    public PlayBackStateMessage(PlaybackStateCompat playbackStateCompat) {
        this.playbackStateCompat = playbackStateCompat;
    }
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PlayBackStateMessage)) return false;
        PlayBackStateMessage other = (PlayBackStateMessage) o;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the first
        // value, so a null state does not throw here.
        if (!Intrinsics.areEqual(this.playbackStateCompat, other.playbackStateCompat)) return false;
        return true;
    }
    @Override
    public final int hashCode() {
        PlaybackStateCompat playbackStateCompat = this.playbackStateCompat;
        // A null state hashes to 0, which keeps hashCode consistent with equals accepting two
        // nulls.
        return playbackStateCompat == null ? 0 : playbackStateCompat.hashCode();
    }
    @Override
    public final String toString() {
        return "PlayBackStateMessage(playbackStateCompat=" + this.playbackStateCompat + ")";
    }
}
