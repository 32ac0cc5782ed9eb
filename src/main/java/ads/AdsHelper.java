package ads;

import android.content.Context;

/**
 * Gives the SDK's one AdPrefs (file NextGenSdk.pref), made on first use from the application
 * context.
 */
public final class AdsHelper {
    /** The application the current AdPrefs was made for: one per process on a device. */
    private static Context owner;

    private AdsHelper() {
    }

    public static synchronized AdPrefs getPrefs(Context context) {
        if (AdPrefs.current == null || owner != context.getApplicationContext()) {
            owner = context.getApplicationContext();
            AdPrefs.current = new AdPrefs(owner);
        }
        return AdPrefs.current;
    }
}
