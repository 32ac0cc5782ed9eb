/*
 * Checks that a launched activity gets its own interstitial from the app's AdCoordinator once an
 * ad config is stored, and that destroying the activity releases it. The server folder is filled
 * before launch; the test then waits for ad init to finish and cycles the activity back to
 * resumed. Finally it reads the manager mapped to that activity instance, before and after
 * destroy.
 */
package com.ixbevia.nextlibabc.app;

import static org.junit.Assert.assertFalse;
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

import ads.AdPrefs;
import ads.AdsHelper;
import app.ads.AdCoordinator;
import app.ads.MaxInterstitialManager;
import standin.StandInServer;

/** Each ad-SDK activity gets its own MAX interstitial, loaded when it resumes and destroyed with it. */
@RunWith(RobolectricTestRunner.class)
public class MaxPreloadTest {
    /**
     * Folder handed to the server at class start; the test writes the files the server answers
     * with here.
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
    public void theActivitysMaxInterstitialIsLoadedOnResumeAndDestroyedWithIt() throws Exception {
        String init = "{\"maxBid\":{\"enable\":1,\"full\":\"max-full\"}}";
        // The config is Base64-encoded with NO_WRAP and put under "data", so the file reads
        // {"data":"<encoded>"}; NO_WRAP keeps the encoded text free of line breaks, which a JSON
        // string may not hold raw.
        Files.write(new File(data, "init.json").toPath(),
                ("{\"data\":\"" + Base64.encodeToString(init.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP) + "\"}").getBytes(StandardCharsets.UTF_8));
        ActivityController<LauncherActivity> controller = Robolectric.buildActivity(LauncherActivity.class).setup();
        AdPrefs prefs = AdsHelper.getPrefs(controller.get());
        // Polls up to 250 rounds, each advancing the main looper 10 ms and sleeping 10 ms of real
        // time so background work can finish. If the flag never turns true the loop just ends and
        // the assertions below fail.
        for (int i = 0; i < 250 && !prefs.prefs.getBoolean("key_Ads_Init_Done", false); i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        // Back on the screen with the config stored.
        controller.pause().stop().restart().resume();
        ShadowLooper.idleMainLooper();
        LauncherActivity activity = controller.get();
        AdCoordinator coordinator = ((NextGenApp) activity.getApplication()).getInterstitialManager();
        // The map is keyed by the activity instance, so the same object from controller.get() must
        // be used.
        MaxInterstitialManager manager = coordinator.maxInterstitialMaps.get(activity);
        assertTrue(manager.maxInterstitial.isReady());

        // The manager is kept from before destroy so its interstitial can still be checked once
        // the map entry is gone.
        controller.pause().stop().destroy();
        assertFalse(coordinator.maxInterstitialMaps.containsKey(activity));
        assertFalse(manager.maxInterstitial.isReady());
    }
}
