package app.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.braterio.karaoke.ui.activity.launcher.LauncherActivity;
import com.ixbevia.nextlibabc.app.NextGenApp;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import ads.AdPrefs;
import ads.AdsHelper;
import standin.InstallReferrerStandIn;
import standin.StandInServer;

/**
 * The install referrer comes from the Play Store's referrer service and is stored before
 * the start-up calls run.
 */
@RunWith(RobolectricTestRunner.class)
public class InstallReferrerTest {
    private static File data;
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        data = Files.createTempDirectory("standin").toFile();
        server = new StandInServer(data);
        server.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void clear() {
        for (File f : data.listFiles()) {
            f.delete();
        }
    }

    /**
     * Starts the launcher, then hands the app the process's return to the foreground (ON_RESUME,
     * as ProcessLifecycleOwner reports it on a device), and runs the main looper until the start-up
     * calls have stored the init info.
     */
    private static AdPrefs startAndResume() throws Exception {
        ActivityController<LauncherActivity> controller = Robolectric.buildActivity(LauncherActivity.class).setup();
        NextGenApp app = (NextGenApp) controller.get().getApplication();
        AdPrefs prefs = AdsHelper.getPrefs(app);
        for (int i = 0; i < 100 && server.requests().stream().noneMatch(r -> r.path.startsWith("/tracking/")); i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        String init = "{\"appInfo\":{\"live\":1}}";
        Files.write(new File(data, "init.json").toPath(),
                ("{\"data\":\"" + Base64.encodeToString(init.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP) + "\"}").getBytes(StandardCharsets.UTF_8));
        app.onStateChanged(ProcessLifecycleOwner.get(), Lifecycle.Event.ON_RESUME);
        for (int i = 0; i < 250 && !prefs.prefs.getBoolean("key_Ads_Init_Done", false); i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        return prefs;
    }

    @Test
    public void theReferrerFromThePlayStoreIsStored() throws Exception {
        // The application asked at its start, before the Play Store was there; on the next
        // return to the foreground (the init info not yet stored) it asks again.
        InstallReferrerStandIn.install(org.robolectric.RuntimeEnvironment.getApplication(), "utm_source=standin&utm_medium=test");
        AdPrefs prefs = startAndResume();
        assertEquals("utm_source=standin&utm_medium=test", prefs.getString("key_Referer"));
        assertTrue(prefs.prefs.getBoolean("key_Ads_Init_Done", false));
    }

    @Test
    public void withoutThePlayStoreTheStartUpCallsStillRun() throws Exception {
        AdPrefs prefs = startAndResume();
        assertEquals("", prefs.getString("key_Referer"));
        assertTrue(prefs.prefs.getBoolean("key_Ads_Init_Done", false));
    }
}
