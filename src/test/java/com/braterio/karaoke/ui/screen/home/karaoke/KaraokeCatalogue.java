package com.braterio.karaoke.ui.screen.home.karaoke;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.abnteam.karaokeofflinesinglyrics.R;
import com.braterio.karaoke.data.source.local.db.KaraokeRoomDb;
import com.braterio.karaoke.ui.activity.main.MainActivity;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import standin.BoundServices;
import standin.MediaStoreStandIn;

/**
 * What the karaoke tests share: rows put in karamidi.db's `kara` table, MainActivity started as the
 * launcher starts it after consent, and waits for the loads the screens run off the main thread.
 */
public final class KaraokeCatalogue {
    private KaraokeCatalogue() {
    }

    /** Rows of `kara`: _id, title, artist, album, genre, favourite ("1" or "0"). */
    public static final String[][] ROWS = {
            {"11", "Zebra", "Ann", "North", "Pop", "0"},
            {"12", "Apple", "Bob", "North", "Rock", "1"},
            {"13", "Mango", "Ann", "South", "Pop", "0"},
    };

    /** Writes the rows into the app's karamidi.db file, then starts MainActivity on the karaoke tab. */
    public static MainActivity startWith(String[][] rows) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The database instance is static; a test before this one may have left its own open.
        KaraokeRoomDb.INSTANCE = null;
        KaraokeRoomDb database = Room.databaseBuilder(app, KaraokeRoomDb.class, "karamidi.db").build();
        SupportSQLiteDatabase db = database.getOpenHelper().getWritableDatabase();
        for (String[] row : rows) {
            ContentValues values = new ContentValues();
            values.put("_id", Long.parseLong(row[0]));
            values.put("title", row[1]);
            values.put("artist", row[2]);
            values.put("album", row[3]);
            values.put("genre", row[4]);
            values.put("favorite", Integer.parseInt(row[5]));
            values.put("lyrics", "[00:01.00]" + row[1]);
            values.put("lyrics_preview", row[1]);
            values.put("distinct_lyrics", row[1]);
            values.put("fileName", row[1] + ".mid");
            values.put("duration", "1:00");
            db.insert("kara", SQLiteDatabase.CONFLICT_NONE, values);
        }
        database.close();

        app.getSharedPreferences("Kara_pref", Context.MODE_PRIVATE).edit().putBoolean("key_ConfirmPolicy", true).commit();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.POST_NOTIFICATIONS);
        MediaStoreStandIn.register();
        BoundServices.register(app);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(main);
        return main;
    }

    /** Runs the main looper (1 s of clock, so taps pass the click debounce) and lays the screen out. */
    public static void idle(MainActivity main) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        View root = main.getWindow().getDecorView().getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        ShadowLooper.idleMainLooper();
    }

    /** Idles until the condition holds (the loads run on Dispatchers.IO), for at most 5 s. */
    public static void await(MainActivity main, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle(main);
        }
        idle(main);
    }

    /** The screen the main navigation graph shows. */
    public static Fragment current(MainActivity main) {
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_container);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Number of rows a list shows. */
    public static int rows(View screen) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Taps row `position` of a list as a user would: the first view of the row that takes clicks. */
    public static void tapRow(MainActivity main, View screen, int position) throws InterruptedException {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        await(main, () -> list.findViewHolderForAdapterPosition(position) != null);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        clickable(row).performClick();
        idle(main);
    }

    private static View clickable(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = clickable(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
