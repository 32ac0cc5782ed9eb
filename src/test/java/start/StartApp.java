/*
 * Launches the app's launcher activity from the package manager under Robolectric with native
 * graphics, backed by a local server, a media store and the manifest's providers. It follows the
 * flow from splash through the confirmation screen into the main activity and then clicks each
 * bottom tab. After each step it renders the window to a numbered PNG. Started activities are not
 * run by Robolectric, so each next intent is read back and built by hand.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.google.android.material.navigation.NavigationBarView;

import org.robolectric.RuntimeEnvironment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import standin.BoundServices;
import standin.ManifestProviders;
import standin.MediaStoreStandIn;
import standin.StandInServer;

/**
 * The README's start command: starts the app under Robolectric as Android would (the application
 * and the launcher activity from the manifest), with the stand-in server and media store, walks
 * through the launch flow and saves a PNG of each screen in target/screens.
 * Data for the server may be put in the folder named by -Dstart.data (default: an empty folder).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // With no -Dstart.data the server gets a new empty temp folder.
        String data = System.getProperty("start.data");
        server = new StandInServer(data != null ? new File(data) : Files.createTempDirectory("standin").toFile());
        server.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Idles first so posted UI work is drawn. The root is measured and laid out at exactly
     * 1080x1920 whatever the emulated display is, so every PNG has that size. The PNG format
     * ignores the quality value of 100, being lossless.
     */
    private static void shot(Activity activity, String name) throws Exception {
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView().getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + new File(dir, name + ".png").getPath());
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws Exception {
        // The intent must name a component; its class name is loaded and built through create,
        // start and resume.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void start() throws Exception {
        // Registered before the launcher is built so its startup already sees the media store and
        // the manifest's providers.
        MediaStoreStandIn.register();
        ManifestProviders.install();
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity launch = start(launcher);
        shot(launch, "1-splash");
        // Advances the main looper's clock four seconds so delayed posts from the splash run
        // before the next shot.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        shot(launch, "2-confirmation");
        // Permissions are granted before the click so the flow after btNext finds them already
        // held.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.POST_NOTIFICATIONS);
        launch.findViewById(com.abnteam.karaokeofflinesinglyrics.R.id.btNext).performClick();
        ShadowLooper.idleMainLooper();
        // The click only records the started intent; it is taken here and built with start().
        Intent next = shadowOf(launch).getNextStartedActivity();
        // Binders are registered after the launcher and before the main activity, so any
        // bindService made from the main activity gets the binder its service's onBind returns.
        BoundServices.register(app);
        Activity main = start(next);
        shot(main, "3-main");
        Menu tabs = ((NavigationBarView) main.findViewById(com.abnteam.karaokeofflinesinglyrics.R.id.nav_view)).getMenu();
        // Each tab is clicked through the view with the menu item's id; shots are numbered from 4,
        // so the first tab gives "4-tab-" plus the item's resource entry name.
        for (int i = 0; i < tabs.size(); i++) {
            MenuItem tab = tabs.getItem(i);
            main.findViewById(tab.getItemId()).performClick();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            shot(main, (4 + i) + "-tab-" + main.getResources().getResourceEntryName(tab.getItemId()));
        }
    }
}
