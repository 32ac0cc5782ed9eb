package com.braterio.karaoke.ui.screen.home.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.abnteam.karaokeofflinesinglyrics.R;
import com.braterio.karaoke.ui.activity.main.MainActivity;
import com.braterio.karaoke.ui.screen.home.profile.detail.DetailMyMusicFragment;
import com.braterio.karaoke.ui.screen.launch.confirmation.PolicyScreen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;

import app.songaction2.SongActionDialogTest;
import navigation.NavigationHelper;
import standin.BoundServices;
import standin.MediaStoreStandIn;

/** The profile tab with its counts and the app's version, my recordings, the lyric text size and app info sheets. */
@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity main;

    /**
     * Runs before each test, so the songs, consent, permissions and services are all in place
     * before the main activity is built.
     */
    @Before
    public void startMain() throws Exception {
        MediaStoreStandIn.register();
        File song = File.createTempFile("plain", ".mp3");
        Files.write(song.toPath(), new byte[]{1, 2, 3});
        // Plain is an ordinary song by Ann; no test marks it as a favourite, so the favourite
        // count stays at zero.
        MediaStoreStandIn.insertSong(app, song, "Plain", "Ann", "First", "Pop", 180000);
        File folder = new File(Environment.getExternalStorageDirectory(), "Music/Karaoke-Recorded");
        folder.mkdirs();
        File recording = new File(folder, "[Recorded]-Plain.mp3");
        Files.write(recording.toPath(), new byte[]{1, 2, 3});
        // The recording exists both as a file under Music/Karaoke-Recorded on external storage and
        // as a media store row. Of the two rows, only this one is expected to count as recorded.
        MediaStoreStandIn.insertSong(app, recording, "[Recorded]-Plain", "Sample Studio", "Sample Studio", "", 60000);
        // This is the same preference and key that the launch flow stores on Next, so main starts
        // with consent already given.
        app.getSharedPreferences("Kara_pref", Context.MODE_PRIVATE).edit().putBoolean("key_ConfirmPolicy", true).commit();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.POST_NOTIFICATIONS);
        // Registered before the activity is built, so the services are there when it starts.
        BoundServices.register(app);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
    }

    private ProfileFragment openProfile() throws Exception {
        main.findViewById(R.id.profileFragment).performClick();
        SongActionDialogTest.waitFor(main, () -> {
            ProfileFragment profile = SongActionDialogTest.find(main.getSupportFragmentManager(), ProfileFragment.class);
            // The list must show all six rows and the adapter must hold the recording before any
            // count is read; an earlier check could see the rows unfilled.
            return profile != null && profile.getView() != null
                    && ((RecyclerView) profile.getView().findViewById(R.id.recyclerView)).getChildCount() == 6
                    && profile.settingAdapter.getRecordedCount() == 1;
        });
        // Looked up again, because the fragment found inside the lambda is local to it.
        return SongActionDialogTest.find(main.getSupportFragmentManager(), ProfileFragment.class);
    }

    /**
     * Indexes the laid-out children; these match adapter positions here because the wait saw all
     * six rows laid out.
     */
    private View row(ProfileFragment profile, int index) {
        return ((RecyclerView) profile.getView().findViewById(R.id.recyclerView)).getChildAt(index);
    }

    @Test
    public void profileShowsTheFavouriteAndRecordingCounts() throws Exception {
        ProfileFragment profile = openProfile();
        // No song was made a favourite, hence "0 songs"; the one recording gives the singular "1
        // song"; and row 4 shows the version.
        assertEquals("0 songs", ((TextView) row(profile, 0).findViewById(R.id.tvValue)).getText().toString());
        assertEquals("1 song", ((TextView) row(profile, 1).findViewById(R.id.tvValue)).getText().toString());
        assertEquals("1.0", ((TextView) row(profile, 4).findViewById(R.id.tvValue)).getText().toString());
    }

    @Test
    public void recordingsRowOpensMyRecordingsWithTheirSongs() throws Exception {
        // Row 1 is the recordings row; the wait lasts until the opened screen's song adapter has
        // items.
        row(openProfile(), 1).performClick();
        SongActionDialogTest.waitFor(main, () -> {
            DetailMyMusicFragment detail = SongActionDialogTest.find(main.getSupportFragmentManager(), DetailMyMusicFragment.class);
            return detail != null && detail.songAdapter.getItemCount() > 0;
        });
        DetailMyMusicFragment detail = SongActionDialogTest.find(main.getSupportFragmentManager(), DetailMyMusicFragment.class);
        // The opened screen's parent view model is in its recorded mode.
        assertTrue(detail.getParentViewModel().isRecorded());
        assertTrue(detail.getView().findViewById(R.id.recyclerView) != null);
    }

    @Test
    public void lyricSizeChoiceIsStoredAndAppInfoOpensThePolicy() throws Exception {
        ProfileFragment profile = openProfile();
        row(profile, 2).performClick();
        ShadowLooper.idleMainLooper();
        // The lyric size sheet lives in the profile's child fragment manager. Choosing its row at
        // index 2 stores 2, which is read back with -1 as the absent default, and the row then
        // reads Large.
        SongActionDialogTest.tapRow(main, (DialogFragment) profile.getChildFragmentManager().findFragmentByTag("Lyric-Size"), 2);
        assertEquals(2, app.getSharedPreferences("Kara_pref", Context.MODE_PRIVATE).getInt("Key_TextSize", -1));
        assertEquals("Large", ((TextView) row(profile, 2).findViewById(R.id.tvValue)).getText().toString());
        row(profile, 3).performClick();
        ShadowLooper.idleMainLooper();
        // The app info sheet, unlike the lyric size sheet, sits in the activity's fragment
        // manager. Its first row leads to the policy screen, whose web view loads the policy
        // asset.
        SongActionDialogTest.tapRow(main, (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("App-Info"), 0);
        SongActionDialogTest.waitFor(main, () -> NavigationHelper.findNavController(main).getCurrentDestination().getId() == R.id.policyScreen);
        PolicyScreen policy = SongActionDialogTest.find(main.getSupportFragmentManager(), PolicyScreen.class);
        assertEquals("file:///android_asset/policy/policy.html", shadowOf(policy.binding.webView).getLastLoadedUrl());
    }
}
