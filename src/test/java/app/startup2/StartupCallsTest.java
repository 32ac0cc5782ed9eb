/*
 * Drives the ad SDK's start-up loaders directly, without an activity, against a StandInServer that
 * is started once for the class over a temporary directory. Tests write the JSON files that shape
 * the server's answers and call a Kotlin suspend loader through runBlocking. They then check the
 * returned value, what landed in AdsHelper's preferences, and which request paths the server
 * recorded. The directory is emptied before each test, so a test that writes nothing sees its
 * calls fail.
 */
package app.startup2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.util.Base64;

import org.robolectric.RuntimeEnvironment;

import ads.AdsHelper;
import attributes.Services;

import com.ixbevia.nextlibabc.data.model.sub.InitInfo;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import standin.StandInServer;

/** The ad SDK's start-up calls, answered by the stand-in server, land in its preferences. */
@RunWith(RobolectricTestRunner.class)
public class StartupCallsTest {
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

    private final Context context = RuntimeEnvironment.getApplication();
    private final Services services = new Services(0);

    @Before
    public void clear() {
        // Only the answer files are removed here, so a test can still set preferences first to see
        // whether a call overwrites them.
        for (File f : data.listFiles()) {
            f.delete();
        }
    }

    private static void write(String name, String text) throws Exception {
        Files.write(new File(data, name).toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void initInfoAndAdsKeyComeFromTheServer() throws Exception {
        String init = "{\"gg\":{\"enable\":1,\"app_open\":\"open-unit\"},\"showDuration\":{\"duration\":30}}";
        // The init answer carries the real JSON as Base64 under a data field; NO_WRAP keeps it on
        // one line so it stays a valid JSON string. The ads answer carries its key as plain text.
        write("init.json", "{\"data\":\"" + Base64.encodeToString(init.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP) + "\"}");
        write("ads.json", "{\"data\":\"KEY-123\"}");

        // loadInitInfo is a suspend function, so runBlocking supplies the continuation c and
        // blocks until the parsed InitInfo comes back; the application context fills both context
        // arguments.
        InitInfo info = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> InitInfoLoaderKt.loadInitInfo(context, context, services, c));
        assertEquals(1, info.getGg().getEnable());
        assertEquals("open-unit", info.getGg().getApp_open());
        assertEquals(30, info.getShowDuration().getDuration());

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> AdsKeyLoaderKt.loadAdsKey(context, context, services, c));
        assertEquals("KEY-123", AdsHelper.getPrefs(context).getString("key_Ads_For_App"));
        // The recorded request paths show that both values came from the server and not from
        // earlier stored state.
        assertTrue(server.requests().stream().anyMatch(r -> r.path.startsWith("/init/")));
        assertTrue(server.requests().stream().anyMatch(r -> r.path.startsWith("/ads/")));
    }

    /** The device id is made once, and the tracking answer sets the referer state. */
    @Test
    public void deviceIdIsKeptAndTrackingSetsTheRefererState() throws Exception {
        // A status of 10 turns the referer state on; the second call with status 3 turns it off,
        // while the device id made by the first call stays the same.
        write("tracking.json", "{\"status\":10}");
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> DeviceIdSetupKt.setupDeviceId(context, context, services, c));
        String id = AdsHelper.getPrefs(context).getString("key_device_id");
        assertTrue(id != null && !id.isEmpty());
        assertTrue(AdsHelper.getPrefs(context).getRefererState());

        write("tracking.json", "{\"status\":3}");
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> DeviceIdSetupKt.setupDeviceId(context, context, services, c));
        assertEquals(id, AdsHelper.getPrefs(context).getString("key_device_id"));
        assertTrue(!AdsHelper.getPrefs(context).getRefererState());
        assertTrue(server.requests().stream().anyMatch(r -> r.path.startsWith("/tracking/")));
    }

    @Test
    public void aFailedCallKeepsWhatWasStored() throws Exception {
        // No files are written, so both calls fail: loadInitInfo returns null and loadAdsKey
        // leaves this earlier key in place.
        AdsHelper.getPrefs(context).putString2("key_Ads_For_App", "OLD");
        assertNull(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> InitInfoLoaderKt.loadInitInfo(context, context, services, c)));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> AdsKeyLoaderKt.loadAdsKey(context, context, services, c));
        assertEquals("OLD", AdsHelper.getPrefs(context).getString("key_Ads_For_App"));
    }
}
