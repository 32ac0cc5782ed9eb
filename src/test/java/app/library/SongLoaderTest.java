/*
 * Checks how SongLoader reads the device library that My Music lists from MediaStoreStandIn. The
 * tests insert songs with real temporary files behind them. The first test deletes one file to
 * show that rows whose file is gone are dropped, and that a missing title falls back to the file
 * name. The second looks up the genre row created for "Pop" and checks that the genre query
 * returns only its own song.
 */
package app.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.net.Uri;

import com.braterio.karaoke.model.local.Song;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import standin.MediaStoreStandIn;

/** The device library that My Music lists: songs read from the media store. */
@RunWith(RobolectricTestRunner.class)
public class SongLoaderTest {

    /**
     * Makes a real 3-byte file; the name + "song" prefix lets the file-name fallback be
     * recognised, for example "csong…mp3" for "c".
     */
    private static File audio(String name) throws Exception {
        File file = File.createTempFile(name + "song", ".mp3");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        return file;
    }

    @Test
    public void songsComeFromTheMediaStoreAndGoneFilesAreSkipped() throws Exception {
        MediaStoreStandIn.register();
        Context context = RuntimeEnvironment.getApplication();
        MediaStoreStandIn.insertSong(context, audio("a"), "Alpha", "Ann", "First", "Pop", 180000);
        File gone = audio("b");
        MediaStoreStandIn.insertSong(context, gone, "Beta", "", "Second", "Rock", 200000);
        MediaStoreStandIn.insertSong(context, audio("c"), "", "Cid", "First", "Pop", 150000);
        // Deleted after insertion, so the media store row stays while its file is gone.
        gone.delete();

        ArrayList<Song> songs = new SongLoader(context).getSongs(SongLoader.baseProjection(), null, null);
        // Three rows minus the one without a file leaves two songs.
        assertEquals(2, songs.size());
        Song alpha = songs.stream().filter(s -> "Alpha".equals(s.getName())).findFirst().get();
        assertEquals("Ann", alpha.getArtistName());
        assertEquals("First", alpha.getAlbumName());
        assertEquals(180000, alpha.getDuration());
        // A song without a title shows its file name.
        assertTrue(songs.stream().anyMatch(s -> s.getName().startsWith("csong") && s.getName().endsWith(".mp3")));
    }

    @Test
    public void aGenreListsItsOwnSongs() throws Exception {
        MediaStoreStandIn.register();
        Context context = RuntimeEnvironment.getApplication();
        Uri pop = MediaStoreStandIn.insertSong(context, audio("p"), "Pop song", "Ann", "First", "Pop", 1000);
        MediaStoreStandIn.insertSong(context, audio("r"), "Rock song", "Bob", "Second", "Rock", 1000);
        // Genre ids come from the media store's Genres table; inserting a Pop song made the "Pop"
        // row looked up here.
        long genreId;
        try (android.database.Cursor c = context.getContentResolver().query(
                android.provider.MediaStore.Audio.Genres.EXTERNAL_CONTENT_URI, new String[]{"_id"}, "name = ?", new String[]{"Pop"}, null)) {
            c.moveToFirst();
            genreId = c.getLong(0);
        }
        ArrayList<Song> songs = SongLoader.queryGenreSongs(genreId, context);
        // Only the Pop song is returned, not the Rock one.
        assertEquals(1, songs.size());
        assertEquals("Pop song", songs.get(0).getName());
        assertTrue(pop != null);
    }
}
