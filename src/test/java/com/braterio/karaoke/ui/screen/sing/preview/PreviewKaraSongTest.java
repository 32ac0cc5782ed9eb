/*
 * Opens SingSongActivity on the first song of the shipped catalogue and checks its preview screen.
 * One test waits for the lyrics to load and expects three lyric points. The other denies the
 * microphone after the play tap and finds the permission message and its Settings action by their
 * text in the window. It then grants the permission, returns from the settings page and waits for
 * the sing screen to open with recording on. kara() supplies the song id, current() reads the nav
 * host's primary fragment, find() searches the view tree, and sleep() gives background threads
 * real time between looper idles.
 */
package com.braterio.karaoke.ui.screen.sing.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.abnteam.karaokeofflinesinglyrics.R;
import com.braterio.karaoke.ui.activity.sing.SingSongActivity;
import com.braterio.karaoke.ui.screen.home.karaoke.KaraokeCatalogue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/** The sing activity opens a song's preview; recording asks for the microphone. */
@RunWith(RobolectricTestRunner.class)
public class PreviewKaraSongTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The id of the shipped catalogue's first song, as a tap on the karaoke tab's Songs page hands it on. */
    private long kara() {
        try {
            // A missing extra gives -1, which is passed to the activity as the id; any exception
            // from the tap is rethrown as AssertionError, so callers need not declare it.
            return KaraokeCatalogue.tapSong(1).getLongExtra("Kara-Id", -1);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The fragment the nav host's child manager holds as primary, which is the destination on
     * screen.
     */
    private Fragment current(SingSongActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void songOpensItsPreviewWithLyrics() {
        long id = kara();
        Intent intent = new Intent(app, SingSongActivity.class).putExtra("Kara-Id", id);
        SingSongActivity activity = Robolectric.buildActivity(SingSongActivity.class, intent).setup().get();
        PreviewKaraSongFragment preview = (PreviewKaraSongFragment) current(activity);
        // The song is read from karamidi.db on a background thread.
        for (int i = 0; i < 1000 && preview.getBinding().lyricView.getLyricPoints() == null; i++) {
            sleep();
            ShadowLooper.idleMainLooper();
        }
        assertEquals(3, preview.getBinding().lyricView.getLyricPoints().size());
    }

    /**
     * Depth-first search for a TextView whose text equals text; returns the first match in child
     * order, or null when none does.
     */
    private static View find(View view, String text) {
        // contentEquals compares characters, so styled text (a Spanned) still matches a plain
        // String.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void refusedMicrophoneIsNamedAndAllowingItInSettingsStartsRecording() throws Exception {
        // music allowed on the way into the app, the microphone refused
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_AUDIO);
        // The sing screen's player controller finds no music service to bind to.
        shadowOf(app).declareComponentUnbindable(new android.content.ComponentName(app, com.braterio.karaoke.service.MusicService.class));
        // and its player knows the song's audio
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(5000, 0));
        Intent intent = new Intent(app, SingSongActivity.class).putExtra("Kara-Id", kara());
        SingSongActivity activity = Robolectric.buildActivity(SingSongActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        PreviewKaraSongFragment preview = (PreviewKaraSongFragment) current(activity);
        preview.getBinding().playButton.performClick();
        // The play tap made the activity ask for permissions; the answer denies each requested
        // name, with one result per name so the arrays line up.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] denied = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        ShadowLooper.idleMainLooper();
        View decor = activity.getWindow().getDecorView();
        // Built from the same string resources the app formats, so the check does not depend on
        // the locale.
        String message = app.getString(R.string.msg_permission_required, app.getString(R.string.permission_microphone));
        assertTrue(find(decor, message) != null);
        // find returns null when no view reads the Settings label, and this click then throws.
        find(decor, app.getString(R.string.action_settings)).performClick();
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        // allowed in the settings page, then back: recording starts without another tap
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        // The permission is granted before the result arrives, so the activity finds it allowed on
        // return even though the result code is RESULT_CANCELED.
        shadowOf(activity).receiveResult(settings.intent, android.app.Activity.RESULT_CANCELED, null);
        // Each round advances 100 ms of looper time, up to 1000 rounds, until the sing fragment is
        // the primary destination.
        for (int i = 0; i < 1000 && !(current(activity) instanceof com.braterio.karaoke.ui.screen.sing.sing.SingKaraSongFragment); i++) {
            sleep();
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        // The recording argument being true shows that recording started on the return from
        // settings, with no second tap.
        assertTrue(current(activity).requireArguments().getBoolean("recording"));
    }

    /**
     * A real 10 ms pause; an interrupt fails the test.
     */
    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
