// Stand-in for Android's service binding in tests: Robolectric answers bindService with a null
// binder unless told otherwise. This creates each service the app's manifest declares, as the
// system would on a bind, and hands Robolectric the binder its onBind gives for the manifest's
// intent filters (and for a plain intent naming the service).
package standin;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.IBinder;

import static org.robolectric.Shadows.shadowOf;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

public final class BoundServices {
    private BoundServices() {
    }

    /** Creates the package's services and registers their binders; returns the services. */
    @SuppressWarnings("unchecked")
    public static List<Service> register(Context context) throws Exception {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo info = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES);
        List<Service> services = new ArrayList<>();
        if (info.services == null) {
            return services;
        }
        for (ServiceInfo serviceInfo : info.services) {
            ComponentName component = new ComponentName(serviceInfo.packageName, serviceInfo.name);
            Class<? extends Service> type = (Class<? extends Service>) Class.forName(serviceInfo.name);
            Service service = Robolectric.buildService(type).create().get();
            services.add(service);
            List<Intent> intents = new ArrayList<>();
            intents.add(new Intent().setComponent(component));
            for (IntentFilter filter : shadowOf(packageManager).getIntentFiltersForService(component)) {
                for (int i = 0; i < filter.countActions(); i++) {
                    intents.add(new Intent(filter.getAction(i)).setComponent(component));
                }
            }
            for (Intent intent : intents) {
                IBinder binder = service.onBind(intent);
                if (binder != null) {
                    shadowOf((android.app.Application) context.getApplicationContext())
                            .setComponentNameAndServiceForBindServiceForIntent(intent, component, binder);
                }
            }
        }
        return services;
    }
}
