/*
 * Builds a MainActivity under Robolectric as a consenting user would reach it, then gives tests
 * small helpers on top of it. start stores the policy flag, grants audio and notification
 * permissions, and registers MediaStoreStandIn and BoundServices before the activity is built. The
 * other helpers take the activity that start returns. They find the nav host and its shown
 * fragment, click a tab, or tap a view through its root view.
 */
package com.braterio.karaoke.ui.activity.main;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.abnteam.karaokeofflinesinglyrics.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import standin.BoundServices;
import standin.MediaStoreStandIn;

/** Reaches MainActivity as the launcher does after consent (see StartApp). */
public final class MainStart {
    private MainStart() {
    }

    public static MainActivity start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MediaStoreStandIn.register();
        // commit writes the flag synchronously, so it is on disk before the activity is built.
        app.getSharedPreferences("Kara_pref", Context.MODE_PRIVATE).edit().putBoolean("key_ConfirmPolicy", true).commit();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.POST_NOTIFICATIONS);
        BoundServices.register(app);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the main-looper work posted during setup, with up to one second of clock.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return activity;
    }

    public static NavHostFragment host(MainActivity activity) {
        return (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_container);
    }

    public static Fragment current(MainActivity activity) {
        // The primary navigation fragment of the host's child manager is the destination now
        // shown.
        return host(activity).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    public static void tab(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        // Lets the click's posted navigation run before the caller looks at the result.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** A finger's tap at the view's centre, through the window that shows it (an activity's or a dialog's). */
    public static void touch(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Window coordinates of the centre: a 80×40 view at (100, 200) gives (140, 220).
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up comes 50 ms after the down at the same point, so it reads as a tap.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Runs the click that the up posts.
        ShadowLooper.idleMainLooper();
    }
}
