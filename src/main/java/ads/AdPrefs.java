/*
 * Reads and writes ad bookkeeping in the private "NextGenSdk.pref" preferences file. The keys are
 * built from fixed prefixes, plus the AdType name, the native or full flag, or the class name. The
 * file also stores JSON settings of each ad network, which Gson decodes. Writes use apply, so they
 * return before the data reaches the disk.
 */
package ads;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.ixbevia.nextlibabc.data.model.AdType;

import kotlin.jvm.internal.Intrinsics;

public final class AdPrefs {
    public static AdPrefs current;
    public final Gson gson = new Gson();
    public final SharedPreferences prefs;

    public AdPrefs(Context context) {
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences sharedPreferences = context.getSharedPreferences("NextGenSdk.pref", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere…ME, Context.MODE_PRIVATE)");
        this.prefs = sharedPreferences;
    }

    public final int getCountInType(AdType adType) {
        Intrinsics.checkNotNullParameter(adType, "adType");
        // For example, AdType.Owner reads "Key_CountInType_Owner"; a type that was never set
        // counts 0.
        String x = "Key_CountInType_" + adType.name();
        return this.prefs.getInt(x, 0);
    }

    public final long getLastRetryTime(AdType adType, boolean z) {
        Intrinsics.checkNotNullParameter(adType, "adType");
        // For example, a native retry of Owner uses "key_Last_Retry_Ad_Native_Time_Owner"; it
        // returns 0 if that time was never stored.
        String s = "key_Last_Retry_Ad_" + (z ? "Native" : "Full") + "_Time_" + adType.name();
        return this.prefs.getLong(s, 0);
    }

    public final void putString2(String str, String str2) {
        this.prefs.edit().putString(str, str2).apply();
    }

    public final void setCountInType(AdType adType, int i) {
        Intrinsics.checkNotNullParameter(adType, "adType");
        // Uses the same key as getCountInType, so the two stay paired.
        String x = "Key_CountInType_" + adType.name();
        this.prefs.edit().putInt(x, i).apply();
    }

    public final void setLastRetryTime(AdType adType, boolean z, long j) {
        Intrinsics.checkNotNullParameter(adType, "adType");
        String s = "key_Last_Retry_Ad_" + (z ? "Native" : "Full") + "_Time_" + adType.name();
        this.prefs.edit().putLong(s, j).apply();
    }

    public final String getString(String str) {
        // A missing key yields "", not null.
        return this.prefs.getString(str, "");
    }

    /**
     * The stored settings object of one ad network, or null when none is stored.
     */
    public final <T> T getSingleConfigAds(Class<T> cls) {
        // The key ends with the fully qualified class name, so each settings class has its own
        // slot.
        String json = getString("KEY_AD_NETWORK_" + cls.getName());
        return json == null || json.isEmpty() ? null : this.gson.fromJson(json, cls);
    }

    public final boolean getRefererState() {
        // false until some code stores this flag.
        return this.prefs.getBoolean("Key_Referer_state", false);
    }

    /**
     * Starts the native retry count of the ad type again at 0.
     */
    public final void setRetryCount(AdType adType) {
        this.prefs.edit().putInt("key_Count_Retry_Native_" + adType.name(), 0).apply();
    }
}
