/*
 * Drives SingSongActivity from its preview into the sing screen and checks playback, lyric
 * highlighting, saving a recording to the media store, and the volume, effect, headset and exit
 * controls. open() pauses the Choreographer, blocks the music service binding and waits for the
 * preview's lyrics. sing() then taps play (record) or next (sing only) and waits until the sing
 * fragment is shown and prepared, so tests call open() and then sing(). Screen time advances
 * through play() in 50 ms looper steps. Where the microphone thread reads in real time, live() or
 * sleeps between frames supply the wall-clock time too. The recording tests install an AudioRecord
 * source and MediaStoreStandIn, then read the saved MP3 back through the content resolver and
 * jaudiotagger.
 */
package com.braterio.karaoke.ui.screen.sing.sing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.database.Cursor;
import android.media.audiofx.Equalizer;
import android.net.Uri;
import android.Manifest;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.abnteam.karaokeofflinesinglyrics.R;
import com.braterio.karaoke.service.MusicService;
import com.braterio.karaoke.ui.activity.main.MainStart;
import com.braterio.karaoke.ui.activity.sing.SingSongActivity;
import com.braterio.karaoke.ui.screen.home.karaoke.KaraokeCatalogue;
import com.braterio.karaoke.ui.screen.sing.preview.PreviewKaraSongFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEqualizer;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Optional;
import java.util.concurrent.TimeUnit;

import app.lyrics.ui.LyricLineView;
import files.FileProviderHelper;
import app.effects.EffectDialogFragment;
import record.ExitRecordDialog;
import volume.VolumeDialogFragment;
import standin.MediaStoreStandIn;

import org.jaudiotagger.audio.AudioFile;
import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.audio.mp3.MP3File;
import org.jaudiotagger.tag.FieldKey;

/** Singing a song from its preview, with or without a recording. */
@RunWith(RobolectricTestRunner.class)
public class SingKaraSongTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The shipped catalogue's first song, opened from the karaoke tab, which copied its audio where the app reads it. */
    private long kara() throws Exception {
        long id = KaraokeCatalogue.tapSong(1).getLongExtra("Kara-Id", -1);
        // The catalogue tap must have placed the audio under the FileProviderHelper base
        // directory; the player is given its length only for that path.
        File audio = new File(FileProviderHelper.getBaseDir(app), "data/lantern_street.mid");
        assertTrue(audio.isFile());
        // The device's decoder: Robolectric's player plays a source once told its length.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(5000, 0));
        return id;
    }

    private Fragment current(SingSongActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private SingSongActivity open() throws Exception {
        // Frames follow the clock, so the progress animator runs as time passes, not all at once.
        ShadowChoreographer.setPaused(true);
        // The sing screen's player controller finds no music service to bind to.
        shadowOf(app).declareComponentUnbindable(new ComponentName(app, MusicService.class));
        Intent intent = new Intent(app, SingSongActivity.class).putExtra("Kara-Id", kara());
        SingSongActivity activity = Robolectric.buildActivity(SingSongActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        // The song is read from karamidi.db on a background thread.
        for (int i = 0; i < 1000 && ((PreviewKaraSongFragment) current(activity)).getBinding().lyricView.getLyricPoints() == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return activity;
    }

    /**
     * Taps play to record or next to sing only, then waits up to 1000 rounds for the sing fragment
     * to become primary and up to 1000 more for its prepared flag; if the first wait times out,
     * the cast below fails.
     */
    private SingKaraSongFragment sing(SingSongActivity activity, boolean record) throws Exception {
        PreviewKaraSongFragment preview = (PreviewKaraSongFragment) current(activity);
        (record ? preview.getBinding().playButton : preview.getBinding().nextButton).performClick();
        for (int i = 0; i < 1000 && !(current(activity) instanceof SingKaraSongFragment); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        SingKaraSongFragment sing = (SingKaraSongFragment) current(activity);
        // The song and the recording's entry are loaded on background threads.
        for (int i = 0; i < 1000 && !sing.prepared; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        }
        return sing;
    }

    /**
     * Lets time pass in frames of 50 ms, as the screen's frames would follow each other. Posted work
     * (a fragment commit, a broadcast) waits behind the next frame's traversal, so it runs here.
     */
    private static void play(int ms) {
        // Steps in 50 ms slices, rounding up: play(120) idles three times, 150 ms in all, and
        // play(0) does nothing.
        for (int i = 0; i < ms; i += 50) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * The lyric view's first child holds one LyricLineView per lyric line; the row's text colour
     * is compared with the highlight colour, and a missing row throws on the null.
     */
    private boolean highlighted(SingKaraSongFragment sing, int line) {
        ViewGroup lines = (ViewGroup) sing.getBinding().lyricView.getChildAt(0);
        int color = ((LyricLineView) lines.getChildAt(line)).lyricTextView.getCurrentTextColor();
        return color == app.getColor(R.color.lyric_high_light);
    }

    @Test
    public void singOnlyPlaysAndHighlightsLinesAsTimePasses() throws Exception {
        // Sing only goes through nextButton, so no microphone permission is needed.
        SingKaraSongFragment sing = sing(open(), false);
        assertTrue(sing.mediaPlayer.isPlaying());
        // After 1.2 s row 1 is lit; after 3.2 s in all, row 2 is lit and row 1 is not, so the
        // highlight moves rather than piling up.
        play(1200);
        assertTrue(highlighted(sing, 1));
        play(2000);
        assertTrue(highlighted(sing, 2));
        assertFalse(highlighted(sing, 1));
    }

    /** Clicks the exit dialog's row that reads action; false when the dialog does not offer it. */
    private static boolean choose(SingKaraSongFragment sing, String action) {
        // The dialog is looked up by its Exit-Sing tag, so it must already be showing; if it is
        // not, the next line throws.
        ExitRecordDialog dialog = (ExitRecordDialog) sing.getParentFragmentManager().findFragmentByTag("Exit-Sing");
        RecyclerView list = dialog.getBinding().recyclerView;
        // A layout pass by hand, 1080 wide and at most 1920 tall, makes the RecyclerView bind its
        // rows; without it the child count would be 0 and every choice would report false.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (reads(row, action)) {
                row.performClick();
                // Runs the work the click posted to the main looper before the caller checks.
                ShadowLooper.idleMainLooper();
                return true;
            }
        }
        return false;
    }

    /**
     * Row matching for choose: true when view, or any view beneath it, is a TextView whose
     * characters equal text.
     */
    private static boolean reads(View view, String text) {
        if (view instanceof TextView) {
            return text.contentEquals(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (reads(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void recordingIsSavedToTheMediaStoreWhenTheSongEnds() throws Exception {
        // Registered before the screen opens, so the entry the sing screen creates can be queried
        // back below.
        MediaStoreStandIn.register();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_MEDIA_AUDIO);
        // The microphone: silence, a buffer each 20 ms as a device gives it.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
                try {
                    // Each read takes 20 ms of real time whatever its size and leaves the buffer
                    // as passed in; an interrupt returns 0 bytes.
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    return 0;
                }
                return sizeInBytes;
            }
        });
        SingSongActivity activity = open();
        SingKaraSongFragment sing = sing(activity, true);
        assertTrue(sing.mediaPlayer.isPlaying());
        // The microphone thread reads in real time, so real time passes between the frames too.
        for (int ms = 0; ms < 5200; ms += 50) {
            // 104 rounds of 10 ms real sleep and 50 ms looper time give 5.2 s of looper time, past
            // the 5000 ms length the player was given in kara().
            Thread.sleep(10);
            play(50);
        }
        assertTrue(choose(sing, "Save recording"));
        // The tags are written on a background thread; then the screen ends with SaveDone.
        for (int i = 0; i < 1000 && !activity.isFinishing(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        }
        assertTrue(activity.isFinishing());
        // SaveDone is read with a default of false, so a missing extra fails as well.
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("SaveDone", false));
        // The uri the view model holds for the take is the row queried below.
        Uri recording = sing.getViewModel().songUri;
        try (Cursor row = app.getContentResolver().query(recording, null, null, null, null)) {
            assertTrue(row.moveToFirst());
            // The take is the MP3 its name says, at AudioSettings' 128 kb/s, tagged with the app's name.
            AudioFile mp3 = AudioFileIO.read(new File(row.getString(row.getColumnIndexOrThrow("_data"))));
            assertTrue(mp3 instanceof MP3File);
            assertEquals(128, mp3.getAudioHeader().getBitRateAsNumber());
            // More than one second of audio made it into the file.
            assertTrue(mp3.getAudioHeader().getPreciseTrackLength() > 1);
            assertEquals(app.getString(R.string.app_name), mp3.getTag().getFirst(FieldKey.ARTIST));
            assertEquals(app.getString(R.string.app_name), mp3.getTag().getFirst(FieldKey.ALBUM));
        }
    }

    /** Touches the window at the middle of view, as a finger would: the view on top there gets the tap. */
    private static void tap(View view) {
        MainStart.touch(view);
        // 100 ms of frames after the touch lets the work the tapped view posted run.
        play(100);
    }

    /** Lets ms of real time pass for the microphone thread, with no more of the screen's frames than fit in it. */
    private static void live(int ms) throws InterruptedException {
        // Loops on the wall clock, 50 ms of sleep then one 50 ms frame per round, so live(1000)
        // gives about 1 s of real time and at most about 20 frames, fewer when idling itself takes
        // time.
        for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            play(50);
        }
    }

    @Test
    public void aRecordingRestartedLateAndSavedSoonAfterHoldsTheNewTakeAlone() throws Exception {
        MediaStoreStandIn.register();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_MEDIA_AUDIO);
        // The microphone: a tone, each buffer taking as long to come as it lasts (44.1 kHz stereo, 176.4 bytes a ms).
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
                try {
                    // At 176 bytes a ms, a 3528-byte buffer blocks about 20 ms.
                    Thread.sleep(sizeInBytes / 176);
                } catch (InterruptedException e) {
                    return 0;
                }
                // i * 7 cast to a byte is zero only when i is a multiple of 256, so the tone holds
                // single zero bytes, never a long run.
                for (int i = 0; i < sizeInBytes; i++) {
                    audioData[offsetInBytes + i] = (byte) (i * 7);
                }
                return sizeInBytes;
            }
        });
        SingSongActivity activity = open();
        SingKaraSongFragment sing = sing(activity, true);
        // The tap on titleText comes 2.5 s into the first take; the take after it runs about 1 s
        // before the tap on artistText opens the exit dialog.
        live(2500);
        tap(sing.getBinding().titleText);
        live(1000);
        tap(sing.getBinding().artistText);
        ExitRecordDialog dialog = (ExitRecordDialog) sing.getParentFragmentManager().findFragmentByTag("Exit-Sing");
        RecyclerView list = dialog.getBinding().recyclerView;
        // Rows are tapped through the window as a finger would, using the dialog's own layout
        // rather than a layout pass by hand.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (reads(list.getChildAt(i), "Save recording")) {
                tap(list.getChildAt(i));
            }
        }
        for (int i = 0; i < 1000 && !activity.isFinishing(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        }
        assertTrue(activity.isFinishing());
        try (Cursor row = app.getContentResolver().query(sing.getViewModel().songUri, null, null, null, null)) {
            assertTrue(row.moveToFirst());
            File file = new File(row.getString(row.getColumnIndexOrThrow("_data")));
            MP3File mp3 = (MP3File) AudioFileIO.read(file);
            // About the second sung since the restart, not the take before it.
            double seconds = mp3.getAudioHeader().getPreciseTrackLength();
            // The new take ran about 1 s, so 0.5 to 1.5 s accepts it, while both takes together,
            // about 3.5 s, would fail.
            assertTrue("length " + seconds, seconds > 0.5 && seconds < 1.5);
            // No run of zeros as long as a frame (417 bytes at 128 kb/s), as the earlier take's late writes leave.
            byte[] bytes = Files.readAllBytes(file.toPath());
            // run counts consecutive zero bytes from the first audio frame on and resets at each
            // non-zero byte; reaching 417 fails with that offset.
            int run = 0;
            for (int i = (int) mp3.getMP3AudioHeader().getMp3StartByte(); i < bytes.length; i++) {
                run = bytes[i] == 0 ? run + 1 : 0;
                assertTrue("zeros at " + i + " of " + bytes.length, run < 417);
            }
        }
    }

    @Test
    public void volumeDialogSetsThePlayersVolume() throws Exception {
        SingKaraSongFragment sing = sing(open(), false);
        // statusText opens the volume dialog, found by its Music-Volume tag in the sing fragment's
        // child manager.
        sing.getBinding().statusText.performClick();
        play(100);
        VolumeDialogFragment dialog = (VolumeDialogFragment) sing.getChildFragmentManager().findFragmentByTag("Music-Volume");
        assertEquals(100, dialog.getBinding().seekBar.getProgress());
        // Progress 40 must reach the player as 0.4 left volume (progress over 100) and be kept in
        // volumeLevel.
        dialog.getBinding().seekBar.setProgress(40);
        assertEquals(0.4f, shadowOf(sing.mediaPlayer).getLeftVolume(), 0.001f);
        assertEquals(40, sing.volumeLevel);
    }

    /** The device's equalizer, with the presets a phone offers (the shadow's own has none). */
    @Implements(Equalizer.class)
    public static class PresetEqualizer extends ShadowEqualizer {
        /**
         * Four names, so the preset count answered is 4 and valid indices run from 0 to 3.
         */
        private static final String[] PRESETS = {"Normal", "Classical", "Dance", "Pop"};

        @Override
        protected Optional<ByteBuffer> getDefaultParameter(ByteBuffer parameter) {
            // duplicate keeps the caller's position and byte order as they are; reads use absolute
            // offsets in native order.
            ByteBuffer key = parameter.duplicate().order(ByteOrder.nativeOrder());
            // When the first int is 7, the answer is the preset count as a two-byte short.
            if (key.getInt(0) == 7) {
                ByteBuffer count = ByteBuffer.allocate(2).order(ByteOrder.nativeOrder());
                return Optional.of(count.putShort(0, (short) PRESETS.length));
            }
            // When the first int is 8, the second int indexes PRESETS and the name is returned
            // null-terminated; an index above 3 throws.
            if (key.getInt(0) == 8) {
                return Optional.of(ByteBuffer.wrap((PRESETS[key.getInt(4)] + "\0").getBytes()));
            }
            // Any other parameter gets the shadow's own answer.
            return super.getDefaultParameter(parameter);
        }
    }

    @Test
    @Config(shadows = PresetEqualizer.class)
    public void effectDialogSetsTheEqualizerPreset() throws Exception {
        SingKaraSongFragment sing = sing(open(), false);
        sing.getBinding().timeText.performClick();
        play(100);
        EffectDialogFragment dialog = (EffectDialogFragment) sing.getChildFragmentManager().findFragmentByTag("Effect-Dialog");
        RecyclerView list = dialog.getBinding().recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        // One row per PresetEqualizer name; tapping the row at index 2 must select preset 2 and
        // close the dialog.
        assertEquals(4, list.getChildCount());
        list.getChildAt(2).performClick();
        play(100);
        assertEquals(2, sing.equalizer.getCurrentPreset());
        assertFalse(dialog.isAdded());
    }

    @Test
    public void effectDialogWithoutPresetsClosesAtOnce() throws Exception {
        SingKaraSongFragment sing = sing(open(), false);
        sing.getBinding().timeText.performClick();
        play(100);
        // With the plain shadow there are no presets, so the tap leaves no dialog and playback
        // goes on.
        assertEquals(null, sing.getChildFragmentManager().findFragmentByTag("Effect-Dialog"));
        assertTrue(sing.mediaPlayer.isPlaying());
    }

    @Test
    public void unpluggingTheHeadsetPausesAndPluggingItResumes() throws Exception {
        SingKaraSongFragment sing = sing(open(), false);
        // A headset broadcast with state 0 and then one with state 1; 100 ms of frames after each
        // lets the receiver's work run before the checks.
        app.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 0));
        play(100);
        assertFalse(sing.mediaPlayer.isPlaying());
        app.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1));
        play(100);
        assertTrue(sing.mediaPlayer.isPlaying());
    }

    /**
     * After the sing screen pops, the entry on top is the preview's, and its saved state holds the
     * sing result.
     */
    private static Object result(SingSongActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getNavController().getCurrentBackStackEntry().getSavedStateHandle().get(SingKaraSongFragment.SING_RESULT_KEY);
    }

    @Test
    public void exitDialogStaysOrLeavesWithTheResultForThePreview() throws Exception {
        SingSongActivity activity = open();
        SingKaraSongFragment sing = sing(activity, false);
        // Done is enabled and at full alpha while singing, dimmed while the dialog has paused the song.
        assertEquals(1f, sing.getBinding().artistText.getAlpha(), 0f);
        sing.getBinding().artistText.performClick();
        play(100);
        assertFalse(sing.mediaPlayer.isPlaying());
        assertEquals(0.4f, sing.getBinding().artistText.getAlpha(), 0f);
        // Singing only: there is nothing to save.
        assertFalse(choose(sing, "Save recording"));
        // Continue singing closes the dialog and playback resumes.
        assertTrue(choose(sing, "Continue singing"));
        assertTrue(sing.mediaPlayer.isPlaying());
        sing.getBinding().artistText.performClick();
        play(100);
        assertTrue(choose(sing, "Exit"));
        play(100);
        assertTrue(current(activity) instanceof PreviewKaraSongFragment);
        // Singing only, with no recording, exits with result 1.
        assertEquals(1, result(activity));
    }

    @Test
    public void exitingARecordingDropsItsMediaStoreEntry() throws Exception {
        MediaStoreStandIn.register();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_MEDIA_AUDIO);
        SingSongActivity activity = open();
        SingKaraSongFragment sing = sing(activity, true);
        Uri recording = sing.getViewModel().songUri;
        sing.getBinding().artistText.performClick();
        play(100);
        assertTrue(choose(sing, "Exit"));
        // Exiting a recording leaves result -1 for the preview.
        assertEquals(-1, result(activity));
        try (Cursor row = app.getContentResolver().query(recording, null, null, null, null)) {
            // A null cursor and an empty one both count as the entry being gone.
            assertFalse(row != null && row.moveToFirst());
        }
    }
}
