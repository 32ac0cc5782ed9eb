/*
 * Navigation arguments for the sing screen, holding one required boolean, "recording", taken from
 * a Bundle. fromBundle is the only shown way to fill the map, and equals, hashCode and toString
 * all read the flag through getRecording.
 */
package app.save;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class SingKaraSongFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public static SingKaraSongFragmentArgs fromBundle(Bundle bundle) {
        SingKaraSongFragmentArgs singKaraSongFragmentArgs = new SingKaraSongFragmentArgs();
        // The bundle uses this class's loader when it unparcels values.
        bundle.setClassLoader(SingKaraSongFragmentArgs.class.getClassLoader());
        // There is no default value, so a bundle without "recording" throws
        // IllegalArgumentException.
        if (bundle.containsKey("recording")) {
            singKaraSongFragmentArgs.arguments.put("recording", Boolean.valueOf(bundle.getBoolean("recording")));
            return singKaraSongFragmentArgs;
        }
        throw new IllegalArgumentException("Required argument \"recording\" is missing and does not have an android:defaultValue");
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || SingKaraSongFragmentArgs.class != obj.getClass()) {
            return false;
        }
        SingKaraSongFragmentArgs singKaraSongFragmentArgs = (SingKaraSongFragmentArgs) obj;
        return this.arguments.containsKey("recording") == singKaraSongFragmentArgs.arguments.containsKey("recording") && getRecording() == singKaraSongFragmentArgs.getRecording();
    }

    public final boolean getRecording() {
        // Unboxing throws NullPointerException on an instance built with new instead of
        // fromBundle, because its map lacks the key.
        return ((Boolean) this.arguments.get("recording")).booleanValue();
    }

    public final int hashCode() {
        // true gives 32 and false gives 31. This agrees with equals, since both depend only on the
        // flag.
        return (getRecording() ? 1 : 0) + 31;
    }

    public final String toString() {
        return "SingKaraSongFragmentArgs{recording=" + getRecording() + "}";
    }
}
