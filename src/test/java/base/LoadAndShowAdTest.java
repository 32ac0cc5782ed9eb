/*
 * Checks LauncherActivity.loadAndShowAd against init configs served by a StandInServer that lives
 * for the whole class. Each test writes init.json, launches the activity and waits for the
 * start-up task. It then calls loadAndShowAd with a list that records each Boolean the callback
 * receives. The directory is never cleared here, so every test must write its own init.json before
 * launching.
 */
package base;

import static org.junit.Assert.assertEquals;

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
import java.util.ArrayList;
import java.util.List;

import ads.AdsHelper;
import com.ixbevia.nextlibabc.data.model.AdType;
import standin.StandInServer;

/** loadAndShowAd shows an interstitial, then runs its callback; with ads off it runs it at once. */
@RunWith(RobolectricTestRunner.class)
public class LoadAndShowAdTest {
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

    private static void writeInit(String json) throws Exception {
        // The config is Base64 encoded under a data field, in the same envelope the start-up tests
        // use for init.json.
        Files.write(new File(data, "init.json").toPath(),
                ("{\"data\":\"" + Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP) + "\"}").getBytes(StandardCharsets.UTF_8));
    }

    /** Runs the main looper until the start-up task has stored the init info. */
    private static ActivityController<LauncherActivity> launch() throws Exception {
        ActivityController<LauncherActivity> controller = Robolectric.buildActivity(LauncherActivity.class).setup();
        // Polls at most 250 times with a 20 ms sleep, about five seconds, for key_Ads_Init_Done;
        // the final idle then runs whatever the finished task posted.
        for (int i = 0; i < 250 && !AdsHelper.getPrefs(controller.get()).prefs.getBoolean("key_Ads_Init_Done", false); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
        return controller;
    }

    @Test
    public void anInterstitialIsShownThenTheCallbackRuns() throws Exception {
        writeInit("{\"gg\":{\"enable\":1,\"full\":\"gg-full\"},\"appAmong\":{\"enable\":1,\"gg\":1},\"appInfo\":{\"live\":1}}");
        ActivityController<LauncherActivity> controller = launch();
        // Back on the screen: the coordinator preloads with the stored config.
        controller.pause().resume();
        ShadowLooper.idleMainLooper();
        List<Boolean> results = new ArrayList<>();
        // The callback does not run within this call. Only after the main looper idles does it
        // receive true, and the stored AdMob count shows one show.
        controller.get().loadAndShowAd(results::add);
        assertEquals(0, results.size());
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(true), results);
        assertEquals(1, AdsHelper.getPrefs(controller.get()).getCountInType(AdType.Admob));
    }

    @Test
    public void withAdsOffTheCallbackRunsAtOnce() throws Exception {
        writeInit("{\"appAmong\":{\"enable\":0}}");
        ActivityController<LauncherActivity> controller = launch();
        List<Boolean> results = new ArrayList<>();
        // With appAmong disabled, the callback receives false before loadAndShowAd returns, with
        // no looper run in between.
        controller.get().loadAndShowAd(results::add);
        assertEquals(List.of(false), results);
    }
}
