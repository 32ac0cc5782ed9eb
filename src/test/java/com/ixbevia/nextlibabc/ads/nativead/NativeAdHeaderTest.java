package com.ixbevia.nextlibabc.ads.nativead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.abnteam.karaokeofflinesinglyrics.R;
import com.braterio.karaoke.ui.activity.main.MainActivity;
import com.braterio.karaoke.ui.activity.main.MainStart;
import com.braterio.karaoke.ui.screen.home.chart.ChartFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import ads.AdPrefs;
import ads.AdsHelper;
import app.ads.nativead.NativeAdBannerView;
import app.databinding.NativeAdBindingBase;
import base.BaseBindingAdapter;
import click.ExitAppDialog;
import standin.BoundServices;
import standin.ManifestProviders;
import standin.MediaStoreStandIn;
import standin.StandInServer;

/**
 * The native ad header of the main screen's chart list fills from the AdMob stand-in when
 * ads are on, across its slot, and shows no ad when they are off; so does the exit dialog's slot
 * (back on the chart tab's root), which hides when ads are off.
 */
@RunWith(RobolectricTestRunner.class)
public class NativeAdHeaderTest {
    private static File data;
    private static StandInServer server;
    /**
     * Set by chartHeader, then read by exitDialog and the tests.
     */
    private static MainActivity main;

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
     * Writes the ad config and the chart, lets the start-up calls store the config, starts
     * MainActivity as the launcher does after consent and opens the chart tab; returns the slot in
     * the chart list's header.
     */
    private static NextGenNativeAdLayout chartHeader(String init) throws Exception {
        // The config is base64-encoded with NO_WRAP and served as the data field of init.json, so
        // the JSON string has no newline in it.
        Files.write(new File(data, "init.json").toPath(),
                ("{\"data\":\"" + Base64.encodeToString(init.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP) + "\"}").getBytes(StandardCharsets.UTF_8));
        // The chart's search url points back at the server, with {KEY_SEARCH} left in the string
        // for the app to fill.
        Files.write(new File(data, "chart.json").toPath(), ("{\"url_search\":\"" + server.baseUrl() + "/sounds?q={KEY_SEARCH}\","
                + "\"client_id\":\"c1\",\"keyword_search\":[{\"title\":\"Pop\",\"key\":\"pop\",\"cat_id\":\"1\",\"thumb\":\"\"}]}")
                .getBytes(StandardCharsets.UTF_8));
        Application app = RuntimeEnvironment.getApplication();
        AdPrefs prefs = AdsHelper.getPrefs(app);
        // Up to 250 rounds of 10 ms looper time and 10 ms real sleep, about 2.5 s, waiting for the
        // start-up calls to set the init flag before any activity exists.
        for (int i = 0; i < 250 && !prefs.prefs.getBoolean("key_Ads_Init_Done", false); i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        // commit rather than apply, so the value is written before MainActivity is set up.
        app.getSharedPreferences("Kara_pref", Context.MODE_PRIVATE).edit().putBoolean("key_ConfirmPolicy", true).commit();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.POST_NOTIFICATIONS);
        MediaStoreStandIn.register();
        ManifestProviders.install();
        BoundServices.register(app);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.chartFragment).performClick();
        RecyclerView list = null;
        // Each round looks up the nav host's primary fragment; once it is a ChartFragment with a
        // view, its list is measured and laid out at 1080 x 1920 so that adapter position 0 can
        // bind. The loop gives up after 250 rounds.
        for (int i = 0; i < 250 && (list == null || list.findViewHolderForAdapterPosition(0) == null); i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
            Fragment host = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_container);
            Fragment shown = host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
            if (shown instanceof ChartFragment && shown.getView() != null) {
                list = shown.getView().findViewById(R.id.recyclerView);
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1080, 1920);
            }
        }
        ShadowLooper.idleMainLooper();
        assertNotNull(list);
        // Laid out again after the final idle, so the header holder reflects what that idle
        // delivered.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Position 0 is the header; its binding is cast to NativeAdBindingBase to reach the ad
        // slot.
        BaseBindingAdapter header = (BaseBindingAdapter) list.findViewHolderForAdapterPosition(0);
        return ((NativeAdBindingBase) header.binding).adLayout;
    }

    /** Presses back on the chart tab's root, as a user does, and returns the exit dialog. */
    private static ExitAppDialog exitDialog() {
        main.getOnBackPressedDispatcher().onBackPressed();
        // One second of looper time lets the dialog's posted transaction run before the lookup by
        // the Exit-App tag.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Fragment host = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_container);
        return (ExitAppDialog) host.getChildFragmentManager().findFragmentByTag("Exit-App");
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void withAdsOnTheHeaderShowsTheAdMobNativeAd() throws Exception {
        NextGenNativeAdLayout slot = chartHeader("{\"gg\":{\"enable\":1,\"nativeBannerAds\":\"gg-native-banner\",\"isNativeBannerEnable\":true},\"appInfo\":{\"live\":1}}");
        NativeAdBannerView ad = (NativeAdBannerView) slot.getCurrentAd();
        assertEquals(View.VISIBLE, slot.getVisibility());
        assertNotNull(ad.nativeAd);
        assertEquals("Placeholder ad", ((TextView) ad.findViewById(R.id.primary)).getText().toString());
        assertNotNull(ad.findViewById(R.id.nativeAdView));
        // Once the ad has filled the slot, the shimmer placeholder is no longer visible.
        assertTrue(slot.shimmerContainer.getVisibility() != View.VISIBLE);
        assertTrue(slot.getWidth() > 1000);
        assertEquals(slot.getWidth(), ad.getWidth());

        ExitAppDialog dialog = exitDialog();
        NextGenNativeAdLayout exitSlot = dialog.binding.adLayout;
        NativeAdBannerView exitAd = (NativeAdBannerView) exitSlot.getCurrentAd();
        assertEquals(View.VISIBLE, exitSlot.getVisibility());
        assertNotNull(exitAd.nativeAd);
        assertEquals("Placeholder ad", ((TextView) exitAd.findViewById(R.id.primary)).getText().toString());
        // Under the ad (on a 360 x 640 dp phone), a finger on Cancel closes the dialog and stays; back
        // again, a finger on Exit closes the app.
        MainStart.touch(dialog.binding.positiveButton);
        assertFalse(dialog.isAdded());
        assertFalse(main.isFinishing());
        // exitDialog presses back again and returns a new dialog; a touch on its negative button
        // finishes the activity.
        MainStart.touch(exitDialog().binding.negativeButton);
        assertTrue(main.isFinishing());
    }

    @Test
    public void withAdsOffTheHeaderShowsNoAd() throws Exception {
        // The same config as the other test, but with live set to 0.
        NextGenNativeAdLayout slot = chartHeader("{\"gg\":{\"enable\":1,\"nativeBannerAds\":\"gg-native-banner\",\"isNativeBannerEnable\":true},\"appInfo\":{\"live\":0}}");
        NativeAdBannerView ad = (NativeAdBannerView) slot.getCurrentAd();
        assertNull(ad.nativeAd);
        // The banner has no ad and no child views, and the exit dialog's slot is GONE.
        assertEquals(0, ad.getChildCount());
        assertTrue(slot.shimmerContainer.getVisibility() != View.VISIBLE);
        assertEquals(View.GONE, exitDialog().binding.adLayout.getVisibility());
    }
}
