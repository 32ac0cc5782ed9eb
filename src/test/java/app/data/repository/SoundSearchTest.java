/*
 * Checks a chart category's keyword search, page by page, against a StandInServer. The class setup
 * writes sounds.json once: 13 sounds, 12 of them Pop. Each carries a progressive transcoding URL
 * under /stream/<id>. The repository is built over the app's Retrofit ApiService, and fetch blocks
 * for the first DataState of one request. A follow-up request goes to the client id returned by
 * the previous page.
 */
package app.data.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import app.prefs.PrefsStore;

import com.braterio.karaoke.data.source.remote.service.ApiService;

import crypto.CipherHolder;
import crypto.Decryptor;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;

import mapper.SongMapper;
import model.CachedSoundGroup;
import network.RetrofitHolder;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import standin.StandInServer;
import state.DataState;
import state.FailureState;
import state.SuccessState;

/** A chart category's data path: its sounds, searched by keyword, page by page. */
@RunWith(RobolectricTestRunner.class)
public class SoundSearchTest {
    private static File data;
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        data = Files.createTempDirectory("standin").toFile();
        server = new StandInServer(data);
        server.start();
        // Sounds 1 to 12 get genre Pop and sound 13 gets Rock; every sound has a 1000 duration and
        // a single progressive stream URL on this server.
        StringBuilder sounds = new StringBuilder("[");
        for (int i = 1; i <= 13; i++) {
            String genre = i <= 12 ? "Pop" : "Rock";
            sounds.append(i > 1 ? "," : "").append("{\"title\":\"Song ").append(i).append("\",\"duration\":1000,\"genre\":\"").append(genre)
                    .append("\",\"id\":").append(i).append(",\"media\":{\"transcodings\":[{\"url\":\"").append(server.baseUrl())
                    .append("/stream/").append(i).append("\",\"format\":{\"protocol\":\"progressive\"}}]}}");
        }
        // The sounds file is written once for the class; the searches below go to /sounds on the
        // server.
        Files.write(new File(data, "sounds.json").toPath(), sounds.append("]").toString().getBytes(StandardCharsets.UTF_8));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Created per test instance from the same Retrofit holder, decryptor and prefs store the app
     * uses.
     */
    private final RemoteRepositoryFactory repository = new RemoteRepositoryFactory(new SongMapper(),
            RetrofitHolder.retrofit.create(ApiService.class), new Decryptor(new CipherHolder()), new PrefsStore(context), Dispatchers.getIO());

    /**
     * loadMore tells the repository whether url is a fresh search or the next-page address; "c1"
     * is passed unchanged. Only the first emission is read.
     */
    private DataState fetch(boolean loadMore, String url) throws Exception {
        return (DataState) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> FlowKt.first(repository.fetch(loadMore, url, "c1"), c));
    }

    @Test
    public void aKeywordGivesItsSoundsPageByPage() throws Exception {
        DataState first = fetch(false, server.baseUrl() + "/sounds?q=pop");
        assertTrue(first instanceof SuccessState);
        CachedSoundGroup page1 = (CachedSoundGroup) first.data;
        // The first page holds 10 sounds, and its first item maps title to name and the stream URL
        // to path.
        assertEquals(10, page1.getItems().size());
        assertEquals("Song 1", page1.getItems().get(0).getName());
        assertEquals(server.baseUrl() + "/stream/1", page1.getItems().get(0).getPath());

        // The next page is fetched from page 1's clientId with loadMore true.
        CachedSoundGroup page2 = (CachedSoundGroup) fetch(true, page1.getClientId()).data;
        // 10 + 2 = 12, the number of Pop sounds; the second page ends at Song 12.
        assertEquals(2, page2.getItems().size());
        assertEquals("Song 12", page2.getItems().get(1).getName());
        // An empty clientId marks that no further page exists.
        assertEquals("", page2.getClientId());
    }

    @Test
    public void aFailedSearchGivesTheFailureState() throws Exception {
        // A path the server has no file for ends in FailureState instead of throwing.
        assertTrue(fetch(true, server.baseUrl() + "/nothing-here") instanceof FailureState);
    }
}
