/*
 * Runs the launcher's house interstitial end to end against a StandInServer that serves files from
 * a temporary directory. The server starts once per class. The test writes the config files the
 * app fetches and builds LauncherActivity. It waits until the top-apps campaign is stored in the
 * ad prefs, then shows the ad. It checks the dialog's image and button, the link it opens, and the
 * callback that runs after the return. idleUntil links the server's background work to the main
 * looper by idling in small steps of looper and real time.
 */
package ads3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.util.Base64;

import com.braterio.karaoke.ui.activity.launcher.LauncherActivity;
import com.ixbevia.nextlibabc.data.model.AdType;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import ads.AdsHelper;
import standin.ManifestProviders;
import standin.StandInServer;

/** The house (Owner) interstitial dialog shows a top-apps campaign with its image from the server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HouseAdDialogTest {
    /**
     * Temporary directory the server reads from; static so every test in the class shares it with
     * the one server.
     */
    private static File data;
    private static StandInServer server;

    /**
     * The server starts once for the class rather than per test, because its base URL is baked
     * into the campaign JSON.
     */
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
     * Stores json as {"data":"<base64 of its UTF-8 bytes>"}; NO_WRAP keeps line breaks out of the
     * quoted JSON string.
     */
    private static void writeEncoded(String name, String json) throws Exception {
        Files.write(new File(data, name).toPath(),
                ("{\"data\":\"" + Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP) + "\"}").getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Runs at most 250 rounds of 20 ms looper time plus 20 ms real sleep, about 5 s of wall clock;
     * the sleep lets network threads progress. It doesn't fail on a timeout, so callers assert
     * afterwards, and the last idle runs whatever the final round posted.
     */
    private static void idleUntil(java.util.function.BooleanSupplier done) throws Exception {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theHouseAdOpensItsLinkAndEndsInTheCallback() throws Exception {
        // Read at launch; the test relies on these appAmong and myAss flags to route the
        // interstitial to the Owner ad type counted at the end.
        writeEncoded("init.json", "{\"appAmong\":{\"enable\":1,\"owner\":1},\"myAss\":{\"interstitial\":1}}");
        new File(data, "img").mkdirs();
        // An 8x8 PNG gives the dialog's image load a real bitmap to decode.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", new File(data, "img/banner.png"));
        // The campaign link keeps the {SOURCE} and {ADS_TYPE} placeholders; the opened intent
        // later shows them filled as 1 and full.
        writeEncoded("topapps.json", "{\"status\":4,\"sign\":\"s1\",\"campaings\":[{\"feature_banner\":\"" + server.baseUrl()
                + "/img/banner.png\",\"url\":\"https://house.example/app?s={SOURCE}&t={ADS_TYPE}\",\"title\":[\"Song Maker\"],\"action_button\":\"Install\",\"rate\":4.5}]}");
        ManifestProviders.install();
        ActivityController<LauncherActivity> controller = Robolectric.buildActivity(LauncherActivity.class).setup();
        LauncherActivity activity = controller.get();
        // The launch fetch is asynchronous; a non-empty key_Ads_TopApp marks that the campaign has
        // arrived and been stored.
        idleUntil(() -> !AdsHelper.getPrefs(activity).getString("key_Ads_TopApp").isEmpty());

        List<Boolean> results = new ArrayList<>();
        // results collects each callback value; it must stay empty while the dialog is showing.
        activity.loadAndShowAd(results::add);
        // The banner request is the first sign the dialog exists; only then is the "ShowAds"
        // fragment looked up.
        idleUntil(() -> server.requests().stream().anyMatch(r -> r.path.equals("/img/banner.png")));
        AdsDialogFragment dialog = (AdsDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ShowAds");
        idleUntil(() -> dialog.binding.iconView.getDrawable() instanceof BitmapDrawable);
        assertTrue(dialog.binding.iconView.getDrawable() instanceof BitmapDrawable);
        assertEquals("Install", dialog.binding.actionButton.getText().toString());
        // The callback waits for the dialog to close, so nothing has been reported yet.
        assertEquals(0, results.size());

        dialog.binding.actionButton.performClick();
        ShadowLooper.idleMainLooper();
        // The action button starts an activity for the campaign link rather than closing the
        // dialog directly.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals("https://house.example/app?s=1&t=full", opened.getDataString());
        // Back from the browser: the dialog closes and the waiting callback runs.
        controller.pause().resume();
        // Runs the work posted by the resume, which dismisses the dialog and fires the callback.
        ShadowLooper.idleMainLooper();
        // Exactly one callback value, true.
        assertEquals(List.of(true), results);
        // The shown ad is counted once under the Owner type.
        assertEquals(1, AdsHelper.getPrefs(activity).getCountInType(AdType.Owner));
    }
}
