// Stand-in for the part of Android's process start that Robolectric leaves out: a device's
// ActivityThread creates every content provider that the app's manifest declares when the process
// starts (androidx.startup's InitializationProvider, which attaches ProcessLifecycleOwner; Picasso's
// PicassoProvider, which gives Picasso.get() its context). Robolectric creates them only on a first
// query of their authority, so tests and the start runner call install() once the application is up.
package standin;

import android.app.Application;
import android.content.ContentProvider;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public final class ManifestProviders {
    private ManifestProviders() {
    }

    /** Creates each provider the manifest declares, as the process start would. */
    @SuppressWarnings("unchecked")
    public static void install() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS);
        if (info.providers == null) {
            return;
        }
        for (ProviderInfo provider : info.providers) {
            Class<? extends ContentProvider> type = (Class<? extends ContentProvider>) Class.forName(provider.name);
            Robolectric.buildContentProvider(type).create(provider);
        }
    }
}
