/*
 * Checks how rows of the kara table become the karaoke tab's song lists. Each test builds an
 * in-memory KaraokeRoomDb and inserts raw rows through its writable SQLite handle. load wires
 * LocalSongRepository into AllSongsLoader, runs it as a flow on the IO dispatcher and blocks for
 * the first DataState it emits. The data must come out sorted and grouped, and an empty table must
 * give the not-loaded state.
 */
package app.data.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.karaoke.model.MidiModel;
import app.karaoke.model.SongLists;
import app.prefs.PrefsStore;

import com.braterio.karaoke.data.source.local.db.KaraokeRoomDb;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;

import mapper.SongMapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import state.NotLoadedState;
import state.DataState;
import state.LoadedState;

/** The karaoke tab's data path: the rows of `kara` in karamidi.db become its song lists. */
@RunWith(RobolectricTestRunner.class)
public class KaraokeCatalogueTest {

    /**
     * Writes one kara row through the raw SQLite handle. Only title, artist, album, genre and
     * favourite vary; lyrics, file name (title + ".mp3") and duration are filler. favorite is
     * stored as the integer 1 or 0.
     */
    private static void kara(SupportSQLiteDatabase db, String title, String artist, String album, String genre, boolean favorite) {
        ContentValues row = new ContentValues();
        row.put("title", title);
        row.put("artist", artist);
        row.put("album", album);
        row.put("genre", genre);
        row.put("favorite", favorite ? 1 : 0);
        row.put("lyrics", "[00:01.00]la");
        row.put("lyrics_preview", "la");
        row.put("distinct_lyrics", "la");
        row.put("fileName", title + ".mp3");
        row.put("duration", "60");
        db.insert("kara", SQLiteDatabase.CONFLICT_NONE, row);
    }

    /**
     * Wraps loader.invoke in a flow, moves it to Dispatchers.IO and blocks on first(), so only the
     * first emission is checked.
     */
    private DataState load(KaraokeRoomDb database) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        LocalSongRepository repository = new LocalSongRepository(new SongMapper(), database, new PrefsStore(context), Dispatchers.getIO());
        AllSongsLoader loader = new AllSongsLoader(repository);
        return (DataState) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> FlowKt.first(FlowKt.flowOn(FlowKt.flow((collector, k) -> loader.invoke(collector, k)), Dispatchers.getIO()), c));
    }

    @Test
    public void rowsAreListedByTitleWithTheirGroupsAndFavourites() throws Exception {
        // Built per test, so rows from one test never reach another.
        KaraokeRoomDb database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), KaraokeRoomDb.class).build();
        SupportSQLiteDatabase db = database.getOpenHelper().getWritableDatabase();
        // Titles Zebra, Apple, Mango sort to Apple, Mango, Zebra; artists Ann and Bob, genres Pop
        // and Rock, and albums North and South give two groups each.
        kara(db, "Zebra", "Ann", "North", "Pop", false);
        kara(db, "Apple", "Bob", "North", "Rock", true);
        kara(db, "Mango", "Ann", "South", "Pop", false);

        DataState event = load(database);
        assertTrue(event instanceof LoadedState);
        SongLists lists = (SongLists) event.data;
        assertEquals(3, lists.songs.size());
        assertEquals("Apple", lists.songs.get(0).title);
        assertEquals("Zebra", lists.songs.get(2).title);
        assertEquals(2, lists.artists.size());
        assertEquals(2, lists.genres.size());
        assertEquals(2, lists.albums.size());
        // Apple is the only favourite, and the favourites list sits in playlists as a MidiModel.
        assertEquals(1, lists.playlists.size());
        assertEquals("Apple", ((MidiModel) lists.playlists.get(0)).title);
    }

    @Test
    public void anEmptyCatalogueGivesTheEmptyState() throws Exception {
        KaraokeRoomDb database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), KaraokeRoomDb.class).build();
        // No rows at all gives NotLoadedState rather than a LoadedState with empty lists.
        assertTrue(load(database) instanceof NotLoadedState);
    }
}
