package com.braterio.karaoke.ui.screen.home.mymusic;

import static com.braterio.karaoke.ui.activity.main.MainStart.touch;
import static app.songaction2.SongActionDialogTest.rowOf;
import static app.songaction2.SongActionDialogTest.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.abnteam.karaokeofflinesinglyrics.R;
import com.braterio.karaoke.ui.activity.main.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import standin.BoundServices;
import standin.MediaStoreStandIn;

/** The My Music tests' start: songs (real files) in the media store stand-in, then the app's main screen on its My Music tab. */
public final class MyMusicScreens {
    private MyMusicScreens() {
    }

    /** The app's services, created as a bind would create them. */
    public static List<Service> services;

    private static void song(Application app, String title, String artist, String album, String genre) throws Exception {
        File file = File.createTempFile(title, ".mp3");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        MediaStoreStandIn.insertSong(app, file, title, artist, album, genre, 180000);
    }

    /** Alpha and Gamma by Ann on First (Pop), Beta by Bob on Second (Rock); consent given, the read permission if granted. */
    public static MainActivity startMain(boolean granted) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MediaStoreStandIn.register();
        song(app, "Alpha", "Ann", "First", "Pop");
        song(app, "Beta", "Bob", "Second", "Rock");
        song(app, "Gamma", "Ann", "First", "Pop");
        app.getSharedPreferences("Kara_pref", Context.MODE_PRIVATE).edit().putBoolean("key_ConfirmPolicy", true).commit();
        if (granted) {
            shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.POST_NOTIFICATIONS);
        }
        services = BoundServices.register(app);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.myMusicFragment).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return main;
    }

    /** Runs the main looper until the condition holds (loads run on the io dispatcher's threads). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    public static Fragment current(MainActivity main) {
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_container);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The view with the id (the row itself for View.NO_ID) in the first row of the laid-out list that shows the text. */
    public static View inRow(RecyclerView list, String text, int id) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            ArrayList<View> found = new ArrayList<>();
            row.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) return id == View.NO_ID ? row : row.findViewById(id);
        }
        return null;
    }

    /** Taps the view with the id (the row for View.NO_ID) in the song's row of the list, once the row shows. */
    public static void tapInRow(MainActivity main, RecyclerView list, String song, int id) throws Exception {
        // The row's more button drops a tap within 200 ms of its last one.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        waitFor(main, () -> inRow(list, song, id) != null);
        touch(inRow(list, song, id));
    }

    /** Taps the more button of the song's row in the list, then the favourite row of the sheet it opens. */
    public static void favourite(MainActivity main, RecyclerView list, String song) throws Exception {
        tapInRow(main, list, song, R.id.btMore);
        // The sheet's commit may wait behind the next frame.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        touch(rowOf(main, (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("Song-Action"), 0));
    }

    /** Lays the list out and clicks the first row that shows the given text. */
    public static void clickRow(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            ArrayList<View> found = new ArrayList<>();
            row.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                row.performClick();
                ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }
}
