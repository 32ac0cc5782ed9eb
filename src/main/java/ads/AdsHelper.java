package ads;

import android.content.Context;

/**
 * Gives the SDK's one AdPrefs (file NextGenSdk.pref), made on first use from the application
 * context.
 */
public final class AdsHelper {
    private AdsHelper() {
    }

    public static synchronized AdPrefs getPrefs(Context context) {
        if (AdPrefs.current == null) {
            AdPrefs.current = new AdPrefs(context.getApplicationContext());
        }
        return AdPrefs.current;
    }
}
