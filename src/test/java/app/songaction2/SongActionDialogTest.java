/*
 * Drives the song action sheet that opens from a song row's more button under My Music. The setup
 * starts MainActivity over MediaStoreStandIn with one 2048-byte song "Alpha". The policy flag is
 * stored, audio and notification permissions are granted, and BoundServices is registered.
 * openSheet switches tabs, waits for a screen's first more button, taps it and returns the
 * "Song-Action" sheet. The static helpers lay out windows by hand at 1080x1920 and poll the
 * looper, so recycler rows exist before they are tapped. The other tests reuse them. The tests
 * check the row count per origin and tap rows 0 (favourite), 3 (go to album), 5 (set as), 6
 * (delete), 7 (share) and 8 (info).
 */
package app.songaction2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Process;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.abnteam.karaokeofflinesinglyrics.R;
import com.braterio.karaoke.model.local.Song;
import com.braterio.karaoke.ui.activity.main.MainActivity;
import com.braterio.karaoke.ui.dialog.song.model.DetailCateFrom;
import com.braterio.karaoke.ui.screen.home.mymusic.detail.album.AlbumDetailFragment;
import com.braterio.karaoke.ui.screen.home.mymusic.detail.artist.ArtistDetailFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.songs.SongListFragment;
import navigation.NavigationHelper;
import standin.BoundServices;
import standin.MediaStoreStandIn;
import ui.dialog.SongInfoDialog;

/** The song action sheet from the songs list's more button, and what its rows do. */
@RunWith(RobolectricTestRunner.class)
public class SongActionDialogTest {

    /**
     * The application shared by the media store, prefs, permissions and services set up before
     * each test.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private MediaStoreStandIn store;
    private File file;
    private Uri songUri;
    private MainActivity main;

    @Before
    public void startMain() throws Exception {
        // Kept so the delete test can approve the media store's pending delete request.
        store = MediaStoreStandIn.register();
        file = File.createTempFile("alpha", ".mp3");
        // 2048 zero bytes, so the info sheet reports "Size: 2Kb".
        Files.write(file.toPath(), new byte[2048]);
        songUri = MediaStoreStandIn.insertSong(app, file, "Alpha", "Ann", "First", "Pop", 180000);
        // Written with commit, which writes synchronously, before the activity is built, so the
        // value is in place when it starts.
        app.getSharedPreferences("Kara_pref", Context.MODE_PRIVATE).edit().putBoolean("key_ConfirmPolicy", true).commit();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.POST_NOTIFICATIONS);
        // Registered before MainActivity is built, so the services it binds to are available
        // during setup.
        BoundServices.register(app);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Sets the WRITE_SETTINGS app-op for this app; MODE_ERRORED withholds the permission and
     * MODE_ALLOWED grants it.
     */
    private void writeSettings(int mode) {
        app.getSystemService(AppOpsManager.class).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), mode);
    }

    /**
     * Measures with EXACTLY specs and lays out at 1080x1920, so views get real bounds and recycler
     * views create their rows.
     */
    public static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /**
     * Polls at most 100 rounds of 100 ms looper time, a relayout of the activity window and a 20
     * ms sleep. It then asserts the condition, so a timeout fails the test here.
     */
    public static void waitFor(Activity activity, BooleanSupplier done) throws Exception {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            layout(activity.getWindow().getDecorView());
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Searches depth-first through each fragment's child manager and returns the first instance of
     * type; it returns null when none is found.
     */
    public static <T> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
            T inner = find(fragment.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    /**
     * Matches only views that are shown, so copies of the same id in hidden tabs or screens are
     * skipped. Children are searched depth-first in order.
     */
    public static View findById(View view, int id) {
        if (view.getId() == id && view.isShown()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findById(((ViewGroup) view).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Row index of the recycler view in a dialog fragment's window, once it is laid out. */
    public static View rowOf(Activity activity, DialogFragment dialog, int index) throws Exception {
        // The dialog has its own window, so it is laid out apart from the activity's window on
        // each poll.
        View root = dialog.getDialog().getWindow().getDecorView();
        waitFor(activity, () -> {
            layout(root);
            RecyclerView list = (RecyclerView) findById(root, R.id.recyclerView);
            return list != null && list.getChildCount() > index;
        });
        // The child index counts attached rows from the top of the freshly laid-out list.
        return ((RecyclerView) findById(root, R.id.recyclerView)).getChildAt(index);
    }

    /** Taps row index of the recycler view in a dialog fragment's window. */
    public static void tapRow(Activity activity, DialogFragment dialog, int index) throws Exception {
        rowOf(activity, dialog, index).performClick();
        // Runs the work the tap posted, such as showing the next dialog.
        ShadowLooper.idleMainLooper();
    }

    private SongActionDialog openSheet() throws Exception {
        return openSheet(SongListFragment.class);
    }

    /** Taps the more button of the first song row of the given screen under the My Music tab. */
    private SongActionDialog openSheet(Class<? extends Fragment> screen) throws Exception {
        // Selecting the My Music tab shows the list screens whose rows carry the more button.
        main.findViewById(R.id.myMusicFragment).performClick();
        waitFor(main, () -> {
            Fragment songs = find(main.getSupportFragmentManager(), screen);
            return songs != null && songs.getView() != null && findById(songs.getView(), R.id.btMore) != null;
        });
        Fragment songs = find(main.getSupportFragmentManager(), screen);
        // The row's more button drops a tap within 200 ms of its last one.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        findById(songs.getView(), R.id.btMore).performClick();
        ShadowLooper.idleMainLooper();
        // The sheet is looked up by its "Song-Action" tag.
        return (SongActionDialog) main.getSupportFragmentManager().findFragmentByTag("Song-Action");
    }

    /**
     * Counts the rows of SongModelDb in music.db through a separate read-only connection opened on
     * each call. The finally block closes it even when the query throws.
     */
    private int favourites() {
        SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("music.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM SongModelDb", null)) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        } finally {
            db.close();
        }
    }

    @Test
    public void moreButtonOpensTheSheetWithItsNineRows() throws Exception {
        SongActionDialog sheet = openSheet();
        assertNotNull(sheet);
        assertEquals("Alpha", sheet.getSong().getName());
        // The header's first line is the title, the second the artist.
        assertEquals("Alpha", ((TextView) sheet.requireView().findViewById(R.id.tvName)).getText().toString());
        assertEquals("Ann", ((TextView) sheet.requireView().findViewById(R.id.tvDes)).getText().toString());
        // With no origin given, none of the nine rows is hidden, and row 0 adds the favourite.
        assertEquals(9, sheet.getActions().size());
        assertEquals(main.getString(R.string.action_song_add_favorite), sheet.getActions().get(0).title);
    }

    @Test
    public void originHidesTheRowsLeadingBackThere() throws Exception {
        Song song = openSheet().getSong();
        // Opened from the album's own list, the sheet drops one row, so row 3 shows title 4 of
        // song_action_titles. From a playlist only three rows remain.
        MainActivity.Companion.showSongActions(main, song, DetailCateFrom.SongAlbum);
        ShadowLooper.idleMainLooper();
        SongActionDialog fromAlbum = (SongActionDialog) main.getSupportFragmentManager().findFragmentByTag("Song-Action");
        assertEquals(8, fromAlbum.getActions().size());
        assertEquals(main.getResources().getStringArray(R.array.song_action_titles)[4], fromAlbum.getActions().get(3).title);
        // Dismissed so the next lookup by tag finds the new sheet rather than this one.
        fromAlbum.dismiss();
        MainActivity.Companion.showSongActions(main, song, DetailCateFrom.Playlist);
        ShadowLooper.idleMainLooper();
        assertEquals(3, ((SongActionDialog) main.getSupportFragmentManager().findFragmentByTag("Song-Action")).getActions().size());
    }

    @Test
    public void favouriteAddsThenRemovesTheSong() throws Exception {
        tapRow(main, openSheet(), 0);
        // Adding a favourite writes one row to SongModelDb.
        waitFor(main, () -> favourites() == 1);
        // Another tab and back: the list reads its songs from the media store again.
        main.findViewById(R.id.profileFragment).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        SongActionDialog again = openSheet();
        // The first row turns into remove once the favourite state has been read again.
        waitFor(main, () -> main.getString(R.string.action_song_remove_favorite).equals(again.getActions().get(0).title));
        tapRow(main, again, 0);
        waitFor(main, () -> favourites() == 0);
    }

    @Test
    public void shareSendsTheSongsContentUri() throws Exception {
        // Row 7 shares the song.
        tapRow(main, openSheet(), 7);
        Intent sent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("audio/*", sent.getType());
        // Only the last path segment, the media row id, is compared with the inserted URI.
        assertEquals(songUri.getLastPathSegment(), ((Uri) sent.getParcelableExtra(Intent.EXTRA_STREAM)).getLastPathSegment());
    }

    @SuppressWarnings("unchecked")
    @Test
    public void infoShowsTheFileFactsAndSizeZeroForAGoneFile() throws Exception {
        // Row 8 opens the "Song-Info" dialog, whose view model fills its live state with a list of
        // facts in the background.
        tapRow(main, openSheet(), 8);
        SongInfoDialog info = (SongInfoDialog) main.getSupportFragmentManager().findFragmentByTag("Song-Info");
        waitFor(main, () -> info.getViewModel().getLiveState().getValue() instanceof List);
        String facts = info.getViewModel().getLiveState().getValue().toString();
        CharSequence title = ((TextView) info.requireView().findViewById(R.id.tvTitle)).getText();
        CharSequence close = ((TextView) info.requireView().findViewById(R.id.btPositive)).getText();
        assertTrue(title.length() > 0 && close.length() > 0);
        // The facts list is checked through its joined toString; 2048 bytes appears as 2Kb.
        assertTrue(facts, facts.contains("Name: Alpha") && facts.contains("Size: 2Kb") && facts.contains("File path: " + file.getPath()));
        info.dismiss();
        ShadowLooper.idleMainLooper();
        // The file goes but the media store row stays, so the song still lists and its sheet still
        // opens.
        file.delete();
        tapRow(main, openSheet(), 8);
        SongInfoDialog gone = (SongInfoDialog) main.getSupportFragmentManager().findFragmentByTag("Song-Info");
        waitFor(main, () -> gone.getViewModel().getLiveState().getValue() instanceof List);
        String goneFacts = gone.getViewModel().getLiveState().getValue().toString();
        // For a missing file the size reads 0 and no format line is produced.
        assertTrue(goneFacts, goneFacts.contains("Size: 0") && !goneFacts.contains("Format: "));
    }

    @Test
    public void goToAlbumAndArtistOpenThoseScreens() throws Exception {
        // Row 3 goes to the album, so the navigation destination becomes albumDetailFragment.
        tapRow(main, openSheet(), 3);
        waitFor(main, () -> NavigationHelper.findNavController(main).getCurrentDestination().getId() == R.id.albumDetailFragment);
        // From the album's own list the sheet has no "go to album" row: "go to artist" is row 3.
        tapRow(main, openSheet(AlbumDetailFragment.class), 3);
        waitFor(main, () -> NavigationHelper.findNavController(main).getCurrentDestination().getId() == R.id.artistDetailFragment);
        // From the artist's own list the sheet has no "go to artist" row: "set as" is row 4.
        SongActionDialog fromArtist = openSheet(ArtistDetailFragment.class);
        // Opened from the artist's list, one row is hidden, so eight remain and row 4 shows title
        // 5.
        assertEquals(8, fromArtist.getActions().size());
        assertEquals(main.getResources().getStringArray(R.array.song_action_titles)[5], fromArtist.getActions().get(4).title);
    }

    @Test
    public void setAsAsksForTheSettingsPermissionThenSetsTheRingtone() throws Exception {
        // While the permission is withheld, the ringtone choice opens the system's
        // manage-write-settings screen instead of setting anything.
        writeSettings(AppOpsManager.MODE_ERRORED);
        tapRow(main, openSheet(), 5);
        // Row 0 of the "Set-As" sheet is the ringtone choice, as the ringtone check below shows.
        tapRow(main, (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("Set-As"), 0);
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
        writeSettings(AppOpsManager.MODE_ALLOWED);
        // With the permission granted, the same taps set the song as the default ringtone.
        tapRow(main, openSheet(), 5);
        tapRow(main, (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("Set-As"), 0);
        Uri ringtone = RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE);
        assertEquals(songUri.getLastPathSegment(), ringtone.getLastPathSegment());
    }

    @Test
    public void deleteAsksTheMediaStoreAndRemovesTheSong() throws Exception {
        // Row 6 asks for confirmation in the "Delete-Song" dialog first.
        tapRow(main, openSheet(), 6);
        DialogFragment confirm = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("Delete-Song");
        layout(confirm.getDialog().getWindow().getDecorView());
        confirm.getDialog().findViewById(R.id.btPositive).performClick();
        ShadowLooper.idleMainLooper();
        // The delete goes through the media store's delete request; approveDeleteRequest must
        // return 1 here.
        assertEquals(1, store.approveDeleteRequest());
        int requestCode = shadowOf(main).getLastIntentSenderRequest().requestCode;
        // Delivers RESULT_OK with the request code of the intent sender the activity launched, as
        // the system would after the user approves.
        shadowOf(main).callOnActivityResult(requestCode, Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper();
        // After the result both the file and its media store row are gone.
        assertFalse(file.exists());
        try (Cursor cursor = app.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            assertEquals(0, cursor.getCount());
        }
    }
}
