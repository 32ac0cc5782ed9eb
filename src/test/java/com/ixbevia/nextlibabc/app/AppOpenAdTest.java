package com.ixbevia.nextlibabc.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.braterio.karaoke.ui.activity.launcher.LauncherActivity;

import org.junit.AfterClass;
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
import standin.StandInServer;

/** The app-open ad is loaded on a return to the foreground and shown on the next one. */
@RunWith(RobolectricTestRunner.class)
public class AppOpenAdTest {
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

    /**
     * Leaves the app and comes back. The process lifecycle's ON_START is handed to the app as
     * ProcessLifecycleOwner reports it on a device (Robolectric keeps that owner once per sandbox).
     */
    private static void backAndForth(ActivityController<LauncherActivity> controller) {
        controller.pause().stop();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        controller.restart();
        ((NextGenApp) controller.get().getApplication()).onStateChanged(ProcessLifecycleOwner.get(), Lifecycle.Event.ON_START);
        controller.resume();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void appOpenAdShowsOnReturnToTheForeground() throws Exception {
        String init = "{\"gg\":{\"enable\":1,\"app_open\":\"open-unit\"}}";
        Files.write(new File(data, "init.json").toPath(),
                ("{\"data\":\"" + Base64.encodeToString(init.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP) + "\"}").getBytes(StandardCharsets.UTF_8));
        ActivityController<LauncherActivity> controller = Robolectric.buildActivity(LauncherActivity.class).setup();
        AdPrefs prefs = AdsHelper.getPrefs(controller.get());
        for (int i = 0; i < 250 && !prefs.prefs.getBoolean("key_Ads_Init_Done", false); i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        NextGenApp app = (NextGenApp) controller.get().getApplication();

        backAndForth(controller);
        assertTrue(app.getAppOpenManager().isAdAvailable());
        assertEquals(0L, prefs.prefs.getLong("key_Last_Show_Time_AppOpenTime", 0L));

        backAndForth(controller);
        assertTrue(prefs.prefs.getLong("key_Last_Show_Time_AppOpenTime", 0L) > 0L);
        // Closed: the used ad is dropped, a new one is loaded, and the app no longer counts it as showing.
        assertTrue(!app.isAppOpenShowing);
        assertTrue(app.getAppOpenManager().isAdAvailable());
    }
}
