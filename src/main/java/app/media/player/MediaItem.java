/*
 * An immutable value holding one Uri. Equality and hash code depend only on that uri, and toString
 * always prints mediaSource=null.
 */
package app.media.player;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class MediaItem {
    public final Uri uri;

    public MediaItem(Uri uri) {
        this.uri = uri;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MediaItem)) {
            return false;
        }
        MediaItem mediaItem = (MediaItem) other;
        return Intrinsics.areEqual(this.uri, mediaItem.uri) && Intrinsics.areEqual((Object) null, (Object) null);
    }

    @Override
    public final int hashCode() {
        Uri uri = this.uri;
        // A null uri hashes to 0. Otherwise the hash is the uri's hash times 31, which keeps
        // hashCode consistent with equals.
        return (uri == null ? 0 : uri.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        return "MediaItem(uri=" + this.uri + ", mediaSource=null)";
    }
}
