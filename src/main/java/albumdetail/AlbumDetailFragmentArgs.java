/*
 * Navigation arguments for the album detail screen, holding a required albumId in a map that
 * fromBundle fills.
 */
package albumdetail;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class AlbumDetailFragmentArgs implements NavArgs {
    public final HashMap values = new HashMap();

    public static AlbumDetailFragmentArgs fromBundle(Bundle args) {
        AlbumDetailFragmentArgs newInstance = new AlbumDetailFragmentArgs();
        // Sets the class loader before any read, so the bundle unparcels with this app's classes.
        args.setClassLoader(AlbumDetailFragmentArgs.class.getClassLoader());
        if (args.containsKey("albumId")) {
            long albumId = args.getLong("albumId");
            newInstance.values.put("albumId", albumId);
            return newInstance;
        } else {
            throw new IllegalArgumentException("Required argument \"albumId\" is missing and does not have an android:defaultValue");
        }
    }

    public int hashCode() {
        // Folds the long's high and low halves together the way Long.hashCode does, then adds 31;
        // an albumId of 5 gives 36.
        return 31 + (int)(getAlbumId() ^ getAlbumId() >>> 32);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && AlbumDetailFragmentArgs.class == obj.getClass()) {
            AlbumDetailFragmentArgs other = (AlbumDetailFragmentArgs) obj;
            // Presence is compared first, then the value; each getAlbumId call here expects the
            // entry to exist.
            if (values.containsKey("albumId") != other.values.containsKey("albumId")) {
                return false;
            }
            if (getAlbumId() != other.getAlbumId()) {
                return false;
            }
            return true;
        }

        return false;
    }

    public String toString() {
        return "AlbumDetailFragmentArgs{albumId=" + getAlbumId() + "}";
    }

    public final long getAlbumId() {
        // Unboxes the stored Long; without an albumId entry, the null unboxing throws
        // NullPointerException.
        return ((Long) values.get("albumId")).longValue();
    }
}
