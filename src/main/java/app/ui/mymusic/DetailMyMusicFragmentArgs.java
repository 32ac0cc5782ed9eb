/*
 * Holds the navigation argument isRecorded for the my-music detail screen. fromBundle reads it
 * from a Bundle and keeps it boxed in a map, and equals, hashCode and toString are all built from
 * that one value.
 */
package app.ui.mymusic;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class DetailMyMusicFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public static DetailMyMusicFragmentArgs fromBundle(Bundle bundle) {
        DetailMyMusicFragmentArgs __result = new DetailMyMusicFragmentArgs();
        bundle.setClassLoader(DetailMyMusicFragmentArgs.class.getClassLoader());
        // The key has no default, so a bundle without it is rejected with IllegalArgumentException
        // rather than read as false.
        if (bundle.containsKey("isRecorded")) {
            boolean isRecorded = bundle.getBoolean("isRecorded");
            __result.arguments.put("isRecorded", isRecorded);
        } else {
            throw new IllegalArgumentException("Required argument \"isRecorded\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public boolean isRecorded() {
        // Unboxes the map value, so an instance whose map lacks the key, meaning one not made by
        // fromBundle, throws NullPointerException.
        return (Boolean) arguments.get("isRecorded");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && getClass() == object.getClass()) {
            DetailMyMusicFragmentArgs that = (DetailMyMusicFragmentArgs) object;
            if (arguments.containsKey("isRecorded") != that.arguments.containsKey("isRecorded")) {
                return false;
            }
            if (isRecorded() != that.isRecorded()) {
                return false;
            }
            return true;
        }
        return false;
    }


    @Override
    public final int hashCode() {
        int __result = 1;
        // This gives 32 when isRecorded is true and 31 when it is false.
        __result = 31 * __result + (isRecorded() ? 1 : 0);
        return __result;
    }


    @Override
    public final String toString() {
        return "DetailMyMusicFragmentArgs{"
                + "isRecorded=" + isRecorded()
        + "}";
    }
}
