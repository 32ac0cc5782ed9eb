/*
 * Runs the launcher against a local StandInServer whose init.json turns on an app-open ad unit,
 * and checks that the ad is shown only when the splash ends, with MainActivity started right after
 * it. The server is started once for the class and serves files from a temporary directory, which
 * the test writes into before it builds the launcher. The test waits for the ad init flag in
 * AdPrefs and sends the launcher to the background and back, firing the process ON_START by hand.
 * It then advances the main looper by 3.9 s and then 100 ms more, checking the app-open show time
 * and the next started activity after each step.
 */
package com.braterio.karaoke.ui.screen.launch.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.util.Base64;

import com.braterio.karaoke.ui.activity.launcher.LauncherActivity;
import com.braterio.karaoke.ui.activity.main.MainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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
import com.ixbevia.nextlibabc.app.NextGenApp;
import standin.StandInServer;

/** The splash's ad step: an app-open ad loaded while the splash waits is shown when it ends, then the app goes on. */
@RunWith(RobolectricTestRunner.class)
public class SplashAdStepTest {
    /**
     * Directory the server serves from; init.json must be written here before the launcher is
     * built.
     */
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

    @Test
    public void aLoadedAppOpenAdIsShownBeforeMain() throws Exception {
        // The config is base64-encoded with NO_WRAP, so no newline breaks the JSON string, and is
        // served as the data field of init.json.
        String init = "{\"gg\":{\"enable\":1,\"app_open\":\"open-unit\"}}";
        Files.write(new File(data, "init.json").toPath(),
                ("{\"data\":\"" + Base64.encodeToString(init.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP) + "\"}").getBytes(StandardCharsets.UTF_8));
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.POST_NOTIFICATIONS);
        // commit rather than apply, so the write has finished before the launcher is set up.
        app.getSharedPreferences("Kara_pref", Context.MODE_PRIVATE).edit().putBoolean("key_ConfirmPolicy", true).commit();
        ActivityController<LauncherActivity> controller = Robolectric.buildActivity(LauncherActivity.class).setup();
        AdPrefs prefs = AdsHelper.getPrefs(app);
        // Up to 250 rounds of 10 ms looper time plus 10 ms real sleep, about 2.5 s at most: the
        // sleep gives other threads real time, and idling runs what they post to the main thread.
        for (int i = 0; i < 250 && !prefs.prefs.getBoolean("key_Ads_Init_Done", false); i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        // Away during the splash and back: the ad loads while the splash is paused.
        controller.pause().stop();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        controller.restart();
        // The process lifecycle's ON_START, as ProcessLifecycleOwner reports it on a device.
        ((NextGenApp) app).onStateChanged(ProcessLifecycleOwner.get(), Lifecycle.Event.ON_START);
        ShadowLooper.idleMainLooper();
        controller.resume();
        // At 3.9 s after resume, the show time is still 0 and nothing has started; the next 100
        // ms, reaching 4.0 s, must show the ad and start main.
        ShadowLooper.idleMainLooper(3900, TimeUnit.MILLISECONDS);
        assertEquals(0L, prefs.prefs.getLong("key_Last_Show_Time_AppOpenTime", 0L));
        // getNextStartedActivity removes the intent it returns, so null here means no activity has
        // been started yet.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());

        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertTrue(prefs.prefs.getLong("key_Last_Show_Time_AppOpenTime", 0L) > 0L);
        assertEquals(MainActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
    }
}
