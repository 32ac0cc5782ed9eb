/*
 * Builds the library use case by hand over an in-memory Room database, PrefsStore, SongMapper and
 * a Retrofit ApiService with a Decryptor, then reads the chart through it. Each read takes only
 * the first value the chart flow emits. One test checks the mapped categories and that a second
 * read is answered without a new server request. The other checks that a server folder with no
 * chart.json yields NotLoadedState.
 */
package repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import androidx.room.Room;
import org.robolectric.RuntimeEnvironment;

import app.data.repository.DbRepositoryFactory;
import app.data.repository.RemoteRepositoryFactory;
import app.library.SongLoader;
import app.prefs.PrefsStore;

import com.braterio.karaoke.data.source.local.db.AppDatabase;
import com.braterio.karaoke.data.source.remote.service.ApiService;
import com.braterio.karaoke.model.remote.ChartAllDataModel;

import crypto.CipherHolder;
import crypto.Decryptor;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;

import mapper.SongMapper;
import network.RetrofitHolder;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import standin.StandInServer;
import state.NotLoadedState;
import state.DataState;
import state.LoadedState;

/**
 * The chart tab's data path: the chart configuration comes encrypted from the server, is decrypted with
 * the app's key, mapped to categories and cached in Kara_pref.
 */
@RunWith(RobolectricTestRunner.class)
public class ChartConfigTest {
    /**
     * Shared by both tests for the whole class, so a chart.json written by one stays unless
     * deleted.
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

    /**
     * Each call makes new collaborators and a new in-memory database, so no song data carries over
     * between use cases.
     */
    private LibraryUseCase useCase() {
        Context context = RuntimeEnvironment.getApplication();
        PrefsStore prefs = new PrefsStore(context);
        SongMapper mapper = new SongMapper();
        AppDatabase database = Room.inMemoryDatabaseBuilder(context, AppDatabase.class).build();
        DbRepositoryFactory songs = new DbRepositoryFactory(mapper, database, new SongLoader(context), prefs, Dispatchers.getIO());
        RemoteRepositoryFactory sounds = new RemoteRepositoryFactory(mapper, RetrofitHolder.retrofit.create(ApiService.class),
                new Decryptor(new CipherHolder()), prefs, Dispatchers.getIO());
        return new LibraryUseCase(songs, sounds);
    }

    /**
     * Blocks the test thread on runBlocking; the lambda is the suspend block, with c as its
     * continuation, and FlowKt.first returns the first emission and cancels the rest of the flow.
     */
    private DataState chart(LibraryUseCase useCase) throws Exception {
        return (DataState) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> FlowKt.first(useCase.getChart(RuntimeEnvironment.getApplication()), c));
    }

    @Test
    public void categoriesComeDecryptedAndAreCached() throws Exception {
        // Two categories in order; url_search keeps the {KEY_SEARCH} placeholder with the server's
        // base URL, and the second entry has an empty thumb.
        Files.write(new File(data, "chart.json").toPath(), ("{\"url_search\":\"" + server.baseUrl() + "/sounds?q={KEY_SEARCH}\","
                + "\"search_next\":\"&page=2\",\"client_id\":\"c1\",\"keyword_search\":["
                + "{\"title\":\"Pop\",\"key\":\"pop\",\"cat_id\":\"1\",\"thumb\":\"" + server.baseUrl() + "/img/pop.png\"},"
                + "{\"title\":\"Rock\",\"key\":\"rock\",\"cat_id\":\"2\",\"thumb\":\"\"}]}").getBytes(StandardCharsets.UTF_8));
        LibraryUseCase useCase = useCase();
        DataState first = chart(useCase);
        assertTrue(first instanceof LoadedState);
        ChartAllDataModel model = (ChartAllDataModel) first.data;
        // Index 1 being Rock shows the list keeps the file's order.
        assertEquals(2, model.getData().size());
        assertEquals("Rock", model.getData().get(1).getTitle());
        assertEquals("c1", model.getClientId());

        // Counts requests so far, then deletes the file so a fetch could no longer succeed; an
        // unchanged count after the second read shows it came from the cache.
        int calls = server.requests().size();
        new File(data, "chart.json").delete();
        ChartAllDataModel cached = (ChartAllDataModel) chart(useCase).data;
        assertEquals("pop", cached.getData().get(0).getKey());
        assertEquals(calls, server.requests().size());
    }

    @Test
    public void aServerWithoutConfigurationGivesTheErrorState() throws Exception {
        // Deleted first because the folder is shared with the other test and JUnit does not fix
        // test order.
        new File(data, "chart.json").delete();
        assertTrue(chart(useCase()) instanceof NotLoadedState);
    }
}
