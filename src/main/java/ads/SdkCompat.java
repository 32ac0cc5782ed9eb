/*
 * Static wrappers around platform calls that need newer Android versions. They cover typed
 * Parcelable reads from a Bundle, SDK extension versions, PackageInfoFlags, and back-callback
 * registration. Keeping these calls in one class lets callers check the SDK version first, and
 * then call a wrapper only on devices that have the API.
 */
package ads;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.ext.SdkExtensions;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import com.braterio.karaoke.model.local.Song;
import com.braterio.karaoke.ui.activity.data.InsertQueueModel;
import com.braterio.karaoke.ui.dialog.song.model.DetailCateFrom;

public abstract class SdkCompat {
    public static Object getDetailCateFrom(Bundle bundle) {
        // The two-argument getParcelable requires API 33; any other class stored under the key is
        // not returned as DetailCateFrom.
        return bundle.getParcelable("KEY_DETAIL_FROM", DetailCateFrom.class);
    }

    public static int getExtensionVersion30() {
        // SdkExtensions exists from API 30.
        return SdkExtensions.getExtensionVersion(30);
    }

    public static int getExtensionVersion31() {
        return SdkExtensions.getExtensionVersion(31);
    }

    public static int getExtensionVersion33() {
        return SdkExtensions.getExtensionVersion(33);
    }

    public static int getExtensionVersionLatest() {
        return SdkExtensions.getExtensionVersion(1000000);
    }

    public static Object getInsertQueueModel(Bundle bundle) {
        return bundle.getParcelable("SONG", InsertQueueModel.class);
    }

    public static PackageManager.PackageInfoFlags getPackageInfoFlagsDefault() {
        // PackageInfoFlags exists from API 33; flags of 0 request no extra package data.
        return PackageManager.PackageInfoFlags.of(0);
    }

    public static PackageManager.PackageInfoFlags getPackageInfoFlagsMetaData() {
        // Asks for the package's meta-data in the returned info.
        return PackageManager.PackageInfoFlags.of(PackageManager.GET_META_DATA);
    }

    public static Object getSong(Bundle bundle) {
        return bundle.getParcelable("Song", Song.class);
    }

    public static void registerBackCallbackDefault(OnBackInvokedDispatcher onBackInvokedDispatcher, OnBackInvokedCallback onBackInvokedCallback) {
        // Priority 0 is the default back-callback priority.
        onBackInvokedDispatcher.registerOnBackInvokedCallback(0, onBackInvokedCallback);
    }

    public static void registerBackCallbackMaxPriority(OnBackInvokedDispatcher onBackInvokedDispatcher, OnBackInvokedCallback onBackInvokedCallback) {
        // A priority above 0 makes this callback run before callbacks registered at the default
        // priority.
        onBackInvokedDispatcher.registerOnBackInvokedCallback(1000000, onBackInvokedCallback);
    }

    public static void registerWrappedBackCallback(OnBackInvokedDispatcher onBackInvokedDispatcher, OnBackInvokedCallback callback) {
        // Registers with the same priority as registerBackCallbackMaxPriority.
        onBackInvokedDispatcher.registerOnBackInvokedCallback(1000000, callback);
    }
}
