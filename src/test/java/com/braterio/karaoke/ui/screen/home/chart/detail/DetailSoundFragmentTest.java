package com.braterio.karaoke.ui.screen.home.chart.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.abnteam.karaokeofflinesinglyrics.R;
import com.braterio.karaoke.model.local.Song;
import com.braterio.karaoke.service.MusicService;
import com.braterio.karaoke.ui.screen.home.chart.ChartFragment;
import com.braterio.karaoke.ui.screen.home.chart.ChartFragmentTest;

import app.audio.SongPlayerService;

import music.MusicSource;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import standin.MediaSessionStandIn;
import standin.StandInServer;

/**
 * A chart category lists its sounds page by page; a tapped sound goes to the
 * music service, whose player asks the server for the sound's stream URL. The session's commands
 * reach the service only through the media-session stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MediaSessionStandIn.RealMediaController.class)
public class DetailSoundFragmentTest {
    private File data;
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        MediaSessionStandIn.install(RuntimeEnvironment.getApplication());
        data = Files.createTempDirectory("standin").toFile();
        server = new StandInServer(data);
        server.start();
        ChartFragmentTest.writeChart(data, server.baseUrl());
        // Twelve sounds, more than the first page of 10. Sound i has id i, duration 1000 and one
        // progressive transcoding at baseUrl/stream/i; for i = 3 that is /stream/3.
        StringBuilder sounds = new StringBuilder("[");
        for (int i = 1; i <= 12; i++) {
            sounds.append(i > 1 ? "," : "").append("{\"title\":\"Song ").append(i).append("\",\"duration\":1000,\"genre\":\"Pop\",\"id\":")
                    .append(i).append(",\"media\":{\"transcodings\":[{\"url\":\"").append(server.baseUrl())
                    .append("/stream/").append(i).append("\",\"format\":{\"protocol\":\"progressive\"}}]}}");
        }
        // Only sound 1 gets a stream file, and it is the only sound tapped.
        new File(data, "stream").mkdir();
        Files.write(new File(data, "stream/1").toPath(), ("{\"url\":\"" + server.baseUrl() + "/audio/1.mp3\"}").getBytes(StandardCharsets.UTF_8));
        // The closing bracket is appended here, after the loop, which finishes the JSON array.
        Files.write(new File(data, "sounds.json").toPath(), sounds.append("]").toString().getBytes(StandardCharsets.UTF_8));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Walks down first children only, until it reaches a view with a click listener. If a leaf has
     * none, nothing is clicked and no error is raised.
     */
    private static void clickIn(View view) {
        if (view.hasOnClickListeners()) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            clickIn(((ViewGroup) view).getChildAt(0));
        }
    }

    /** Opens the chart tab and taps its first category, Pop. */
    private static DetailSoundFragment openPop() throws Exception {
        ChartFragment chart = ChartFragmentTest.openChart();
        RecyclerView categories = chart.requireView().findViewById(R.id.recyclerView);
        // Adapter position 1 is the first category, Pop; waits until that row is bound before
        // tapping it.
        ChartFragmentTest.await(() -> categories.findViewHolderForAdapterPosition(1) != null);
        clickIn(categories.findViewHolderForAdapterPosition(1).itemView);
        // Navigation runs on the looper, so the detail screen is awaited before it is cast.
        ChartFragmentTest.await(() -> ChartFragmentTest.shown(chart.requireActivity()) instanceof DetailSoundFragment);
        DetailSoundFragment detail = (DetailSoundFragment) ChartFragmentTest.shown(chart.requireActivity());
        // The first page holds 10 of the 12 sounds.
        ChartFragmentTest.await(() -> detail.songAdapter.items.size() == 10);
        return detail;
    }

    @Test
    public void aCategoryListsItsSoundsAndScrollingLoadsTheNextPage() throws Exception {
        DetailSoundFragment detail = openPop();
        assertEquals(10, detail.songAdapter.items.size());
        RecyclerView sounds = detail.requireView().findViewById(R.id.recyclerView);
        // Scrolls far past the end so the list reaches its last row and asks for the next page.
        sounds.scrollBy(0, 100000);
        ChartFragmentTest.await(() -> detail.songAdapter.items.size() == 12);
        assertEquals(12, detail.songAdapter.items.size());
        // The second page starts after the 10 already shown, so the server must have seen
        // offset=10.
        assertTrue(server.requests().stream().anyMatch(r -> "10".equals(r.params.get("offset"))));
    }

    @Test
    public void aTappedSoundIsHandedToTheMusicServiceWithItsStreamPath() throws Exception {
        DetailSoundFragment detail = openPop();
        RecyclerView sounds = detail.requireView().findViewById(R.id.recyclerView);
        // MusicService instance recorded by openChart; get() throws if none was created.
        MusicService service = (MusicService) ChartFragmentTest.services.stream().filter(s -> s instanceof MusicService).findFirst().get();
        // Position 1 holds Song 1, as the queued path /stream/1 confirms below.
        clickIn(sounds.findViewHolderForAdapterPosition(1).itemView);
        ChartFragmentTest.await(() -> !service.queueItems.isEmpty());
        Song first = service.queueItems.get(0);
        // The queued path is the transcoding URL, not the audio URL it resolves to.
        assertEquals(server.baseUrl() + "/stream/1", first.getPath());
        assertEquals(MusicSource.Cloud, first.getMusicSource());
        // The album name carries the chart's client_id.
        assertEquals("c1", first.getAlbumName());
        SongPlayerService player = service.playbackManager;
        // The player resolves the path by asking the server, which answers from the stream/1 file.
        ChartFragmentTest.await(() -> (server.baseUrl() + "/audio/1.mp3").equals(player.currentUrl));
        // The playing path is kept in Kara_pref under Key_CurPlayingPath.
        assertEquals(first.getPath(), RuntimeEnvironment.getApplication().getSharedPreferences("Kara_pref", 0).getString("Key_CurPlayingPath", ""));
        // The stream request carried the chart's client_id as a query parameter.
        assertTrue(server.requests().stream().anyMatch(r -> "/stream/1".equals(r.path) && "c1".equals(r.params.get("client_id"))));
        assertEquals(server.baseUrl() + "/audio/1.mp3", player.currentUrl);
    }
}
