/*
 * Navigation arguments for the artist detail screen, holding one required long, artistId, in a
 * map. fromBundle copies it from a Bundle and throws when the key is absent. Equality, hash code
 * and string form all read the id through getArtistId.
 */
package app.ui.artist;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public final class ArtistDetailFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public static ArtistDetailFragmentArgs fromBundle(Bundle bundle) {
        ArtistDetailFragmentArgs artistDetailFragmentArgs = new ArtistDetailFragmentArgs();
        bundle.setClassLoader(ArtistDetailFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("artistId")) {
            long j = bundle.getLong("artistId");
            artistDetailFragmentArgs.arguments.put("artistId", Long.valueOf(j));
            return artistDetailFragmentArgs;
        }
        throw new IllegalArgumentException("Required argument \"artistId\" is missing and does not have an android:defaultValue");
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            Class aClass = o.getClass();
            if (ArtistDetailFragmentArgs.class != aClass) {
                return false;
            }
            ArtistDetailFragmentArgs artistDetailFragmentArgs = (ArtistDetailFragmentArgs) o;
            // Two instances are equal only when both have or both lack the key and the ids match.
            if (this.arguments.containsKey("artistId") != artistDetailFragmentArgs.arguments.containsKey("artistId") || getArtistId() != artistDetailFragmentArgs.getArtistId()) {
                return false;
            }
            return true;
        }
        return false;
    }

    public final long getArtistId() {
        return ((Long) this.arguments.get("artistId")).longValue();
    }

    public final int hashCode() {
        // Folds the 64-bit id into an int by XOR of its high and low halves, then adds 31; e.g. id
        // 5 gives 5 ^ 0 = 5, plus 31 is 36.
        return ((int) (getArtistId() ^ (getArtistId() >>> 32))) + 31;
    }

    public final String toString() {
        return "ArtistDetailFragmentArgs{artistId=" + getArtistId() + "}";
    }
}
