package com.braterio.karaoke.ui.screen.home.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.abnteam.karaokeofflinesinglyrics.R;
import com.braterio.karaoke.model.remote.ChartCateModel;
import com.braterio.karaoke.ui.activity.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.BoundServices;
import standin.MediaStoreStandIn;
import standin.StandInServer;

/** The chart tab of the main screen shows the online categories of the configuration. */
@RunWith(RobolectricTestRunner.class)
public class ChartFragmentTest {
    private File data;
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        // A fresh temporary directory per test keeps one test's chart.json from being served in
        // another.
        data = Files.createTempDirectory("standin").toFile();
        server = new StandInServer(data);
        server.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The app's services, created as a bind would create them. */
    public static List<Service> services;

    /**
     * Polls at most 250 times, idling the main looper and sleeping 20 ms between checks, so it
     * waits about 5 s at most. It returns without failing when the condition never holds, so
     * callers assert afterwards; the last idle runs work posted once the condition became true.
     */
    public static void await(BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
    }

    /** Starts MainActivity as the launcher does after consent, and taps the chart tab. */
    public static ChartFragment openChart() throws Exception {
        MediaStoreStandIn.register();
        Application app = RuntimeEnvironment.getApplication();
        // Stores the accepted policy flag in Kara_pref, with commit so it is written before the
        // activity reads it.
        app.getSharedPreferences("Kara_pref", 0).edit().putBoolean("key_ConfirmPolicy", true).commit();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.POST_NOTIFICATIONS);
        // Keeps the created services so a test can reach the MusicService instance afterwards.
        services = BoundServices.register(app);
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The idle after the tap lets navigation finish, so shown returns the chart screen and not
        // the previous one.
        main.findViewById(R.id.chartFragment).performClick();
        ShadowLooper.idleMainLooper();
        return (ChartFragment) shown(main);
    }

    /**
     * Primary navigation fragment of the nav host's child manager, i.e. the screen the graph shows
     * now; callers cast it, so a different screen fails with ClassCastException.
     */
    public static Fragment shown(FragmentActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_container)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    public static void writeChart(File data, String baseUrl) throws Exception {
        // url_search carries a {KEY_SEARCH} placeholder on this server's /sounds, and client_id is
        // c1, which DetailSoundFragmentTest later finds on the queued song and in the stream
        // request.
        Files.write(new File(data, "chart.json").toPath(), ("{\"url_search\":\"" + baseUrl + "/sounds?q={KEY_SEARCH}\","
                + "\"search_next\":\"&client_id=c1\",\"client_id\":\"c1\",\"keyword_search\":["
                + "{\"title\":\"Pop\",\"key\":\"pop\",\"cat_id\":\"1\",\"thumb\":\"\"},"
                + "{\"title\":\"Rock\",\"key\":\"rock\",\"cat_id\":\"2\",\"thumb\":\"\"}]}").getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void theChartTabShowsTheCategories() throws Exception {
        writeChart(data, server.baseUrl());
        ChartFragment chart = openChart();
        RecyclerView list = chart.requireView().findViewById(R.id.recyclerView);
        // Two categories give a count of 3, so the list shows one row besides them.
        await(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(3, list.getAdapter().getItemCount());
        // items holds the categories alone, so index 1 is Rock, the second entry of chart.json.
        assertEquals("Rock", ((ChartCateModel) chart.chartCateAdapter.items.get(1)).getTitle());
    }

    @Test
    public void aServerErrorShowsTheErrorState() throws Exception {
        // No chart.json is written, so the chart request to the server fails.
        ChartFragment chart = openChart();
        // The error state is the parent of the imError image, so it is the parent's visibility
        // that matters.
        View error = (View) chart.requireView().findViewById(R.id.imError).getParent();
        await(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, error.getVisibility());
        // On the error, no row of any kind is shown.
        assertEquals(0, ((RecyclerView) chart.requireView().findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }
}
