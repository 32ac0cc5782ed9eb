/*
 * Decides once, in the constructor, whether Firebase data collection is on by default for one
 * scope. A value stored in device-protected shared preferences comes first. Without one, the app
 * manifest's meta-data entry with the same key is used, and with neither, collection stays
 * enabled.
 */
package analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public final class DataCollectionConfig {
    public final boolean dataCollectionEnabled;

    public DataCollectionConfig(Context context, String firebaseScopeName) {
        // Device-protected storage can be read before the user unlocks the device after a reboot.
        Context storageContext = ContextCompat.createDeviceProtectedStorageContext(context);
        SharedPreferences preferences = storageContext.getSharedPreferences("com.google.firebase.common.prefs:" + firebaseScopeName, 0);
        boolean enabled = true;
        if (preferences.contains("firebase_data_collection_default_enabled")) {
            // The default of true is only a fallback; contains has already confirmed the key
            // exists.
            enabled = preferences.getBoolean("firebase_data_collection_default_enabled", true);
        } else {
            try {
                PackageManager packageManager = storageContext.getPackageManager();
                if (packageManager != null) {
                    // 128 is PackageManager.GET_META_DATA, without which metaData is not filled.
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(storageContext.getPackageName(), 128);
                    if (!(applicationInfo == null || applicationInfo.metaData == null)) {
                        if (applicationInfo.metaData.containsKey("firebase_data_collection_default_enabled")) {
                            // Bundle.getBoolean returns false if the entry exists but is not a
                            // boolean.
                            enabled = applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        this.dataCollectionEnabled = enabled;
    }
}
