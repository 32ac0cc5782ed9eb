package com.braterio.karaoke.ui.screen.home.karaoke;

import static org.robolectric.Shadows.shadowOf;

import adapter.ChartAdapter;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.karaoke.model.MidiModel;

import com.abnteam.karaokeofflinesinglyrics.R;
import com.braterio.karaoke.data.source.local.db.KaraokeRoomDb;
import com.braterio.karaoke.service.MusicService;
import com.braterio.karaoke.ui.activity.main.MainActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import standin.MediaStoreStandIn;

/**
 * What the karaoke tests share: MainActivity started as the launcher starts it after consent on a
 * fresh install, and waits for the loads the screens run off the main thread.
 */
public final class KaraokeCatalogue {
    private KaraokeCatalogue() {
    }

    /**
     * Starts MainActivity on the karaoke tab as a fresh install does, with karamidi.db empty until
     * the tab fills it from the shipped catalogue. The music service is not bound: its player's frame
     * thread would outlive the test and take the frames of a later sing test's paused clock.
     */
    public static MainActivity start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).declareComponentUnbindable(new ComponentName(app, MusicService.class));
        // The database instance is static; a test before this one may have left its own open.
        KaraokeRoomDb.INSTANCE = null;
        app.getSharedPreferences("Kara_pref", Context.MODE_PRIVATE).edit().putBoolean("key_ConfirmPolicy", true).commit();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.POST_NOTIFICATIONS);
        MediaStoreStandIn.register();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(main);
        return main;
    }

    /**
     * Starts the app, taps row `position` of the karaoke tab's Songs page; returns the sing intent.
     */
    public static Intent tapSong(int position) throws Exception {
        MainActivity main = start();
        KaraokeFragment tab = (KaraokeFragment) current(main);
        ((TabLayout) ((ViewGroup) tab.requireView()).getChildAt(1)).getTabAt(4).select();
        await(main, () -> tab.getChildFragmentManager().findFragmentByTag("f4") != null
                && rows(tab.getChildFragmentManager().findFragmentByTag("f4").requireView()) > 0);
        tapRow(main, tab.getChildFragmentManager().findFragmentByTag("f4").requireView(), position);
        return shadowOf(main).getNextStartedActivity();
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

    /** Titles of the songs a category screen lists, in order of title. */
    public static String titles(View screen) {
        ChartAdapter songs = (ChartAdapter) ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter();
        Set<String> titles = new TreeSet<>();
        for (Object song : songs.items) {
            titles.add(((MidiModel) song).title);
        }
        return titles.toString();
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
