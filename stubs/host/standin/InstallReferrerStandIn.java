// Stand-in for the Play Store's install-referrer service, a device service: the Play Store package
// (com.android.vending, at a version the Install Referrer library accepts) with its
// GetInstallReferrerService, whose binder answers the referrer the tester sets. The app's served
// InstallReferrerClient finds, binds and asks it as it would the Play Store on a device.
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;

public final class InstallReferrerStandIn {
    public static final String PLAY_STORE_PACKAGE = "com.android.vending";
    public static final String SERVICE_NAME = "com.google.android.finsky.externalreferrer.GetInstallReferrerService";
    public static final String SERVICE_ACTION = "com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE";
    /** The lowest Play Store version the Install Referrer library binds to. */
    public static final int PLAY_STORE_VERSION = 80837300;

    private InstallReferrerStandIn() {
    }

    /** The service's binder: each request gets the referrer and the times of the click and install. */
    public static final class ReferrerService extends IGetInstallReferrerService.Stub {
        private final String referrer;
        private final long clickSeconds;
        private final long installSeconds;

        ReferrerService(String referrer, long clickSeconds, long installSeconds) {
            this.referrer = referrer;
            this.clickSeconds = clickSeconds;
            this.installSeconds = installSeconds;
            attachInterface(this, IGetInstallReferrerService.class.getName());
        }

        @Override
        public Bundle c(Bundle request) {
            Bundle answer = new Bundle();
            answer.putString("install_referrer", referrer);
            answer.putLong("referrer_click_timestamp_seconds", clickSeconds);
            answer.putLong("install_begin_timestamp_seconds", installSeconds);
            answer.putLong("referrer_click_timestamp_server_seconds", clickSeconds);
            answer.putLong("install_begin_timestamp_server_seconds", installSeconds);
            answer.putBoolean("google_play_instant", false);
            return answer;
        }
    }

    /** Installs the Play Store with its referrer service, which answers {@code referrer}. */
    public static void install(Application app, String referrer) {
        PackageInfo playStore = new PackageInfo();
        playStore.packageName = PLAY_STORE_PACKAGE;
        playStore.versionCode = PLAY_STORE_VERSION;
        playStore.setLongVersionCode(PLAY_STORE_VERSION);
        playStore.applicationInfo = new ApplicationInfo();
        playStore.applicationInfo.packageName = PLAY_STORE_PACKAGE;
        shadowOf(app.getPackageManager()).installPackage(playStore);

        ComponentName component = new ComponentName(PLAY_STORE_PACKAGE, SERVICE_NAME);
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(component);
        shadowOf(app.getPackageManager()).addIntentFilterForService(component, new IntentFilter(SERVICE_ACTION));

        long now = System.currentTimeMillis() / 1000;
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(SERVICE_ACTION).setComponent(component), component, new ReferrerService(referrer, now - 60, now - 30));
    }
}
