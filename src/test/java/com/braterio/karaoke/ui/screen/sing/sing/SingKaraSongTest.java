package com.braterio.karaoke.ui.screen.sing.sing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.Manifest;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.room.Room;

import com.abnteam.karaokeofflinesinglyrics.R;
import com.braterio.karaoke.data.source.local.db.KaraokeRoomDb;
import com.braterio.karaoke.ui.activity.sing.SingSongActivity;
import com.braterio.karaoke.ui.screen.sing.preview.PreviewKaraSongFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import app.lyrics.ui.LyricLineView;
import files.FileProviderHelper;
import record.ExitRecordDialog;
import standin.MediaStoreStandIn;

/** Jobs K4, K5, K7: singing a song from its preview, with or without a recording. */
@RunWith(RobolectricTestRunner.class)
public class SingKaraSongTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** A row in kara and its audio file where the app reads it, as the catalogue ships them. */
    private long kara() throws Exception {
        KaraokeRoomDb.INSTANCE = null;
        KaraokeRoomDb db = Room.databaseBuilder(app, KaraokeRoomDb.class, "karamidi.db").build();
        ContentValues row = new ContentValues();
        row.put("title", "Moon");
        row.put("artist", "Ann");
        row.put("favorite", 0);
        row.put("lyrics", "[00:01.00]first line\n[00:03.00]second line");
        row.put("lyrics_preview", "first line\nsecond line");
        row.put("distinct_lyrics", "first line");
        row.put("fileName", "moon.mp3");
        row.put("duration", "0:05");
        long id = db.getOpenHelper().getWritableDatabase().insert("kara", SQLiteDatabase.CONFLICT_NONE, row);
        db.close();
        File audio = new File(FileProviderHelper.getBaseDir(app), "data/moon.mp3");
        audio.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(audio)) {
            out.write(new byte[1024]);
        }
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
        Intent intent = new Intent(app, SingSongActivity.class).putExtra("Kara-Id", kara());
        SingSongActivity activity = Robolectric.buildActivity(SingSongActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private SingKaraSongFragment sing(SingSongActivity activity, boolean record) throws Exception {
        PreviewKaraSongFragment preview = (PreviewKaraSongFragment) current(activity);
        (record ? preview.getBinding().playButton : preview.getBinding().nextButton).performClick();
        for (int i = 0; i < 20 && !(current(activity) instanceof SingKaraSongFragment); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        SingKaraSongFragment sing = (SingKaraSongFragment) current(activity);
        // The song and the recording's entry are loaded on background threads.
        for (int i = 0; i < 300 && !sing.prepared; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        }
        return sing;
    }

    /** Lets time pass in frames of 50 ms, as the screen's frames would follow each other. */
    private static void play(int ms) {
        for (int i = 0; i < ms; i += 50) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
    }

    private boolean highlighted(SingKaraSongFragment sing, int line) {
        ViewGroup lines = (ViewGroup) sing.getBinding().lyricView.getChildAt(0);
        int color = ((LyricLineView) lines.getChildAt(line)).lyricTextView.getCurrentTextColor();
        return color == app.getColor(R.color.lyric_high_light);
    }

    @Test
    public void singOnlyPlaysAndHighlightsLinesAsTimePasses() throws Exception {
        SingKaraSongFragment sing = sing(open(), false);
        assertTrue(sing.mediaPlayer.isPlaying());
        play(1200);
        assertTrue(highlighted(sing, 1));
        play(2000);
        assertTrue(highlighted(sing, 2));
        assertFalse(highlighted(sing, 1));
    }

    /** Clicks the exit dialog's row that reads action; false when the dialog does not offer it. */
    private static boolean choose(SingKaraSongFragment sing, String action) {
        ExitRecordDialog dialog = (ExitRecordDialog) sing.getParentFragmentManager().findFragmentByTag("Exit-Sing");
        RecyclerView list = dialog.getBinding().recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (reads(row, action)) {
                row.performClick();
                ShadowLooper.idleMainLooper();
                return true;
            }
        }
        return false;
    }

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
        MediaStoreStandIn.register();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_MEDIA_AUDIO);
        // The microphone: silence, a buffer each 20 ms as a device gives it.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
                try {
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
        play(5200);
        assertTrue(choose(sing, "Save recording"));
        // The tags are written on a background thread; then the screen ends with SaveDone.
        for (int i = 0; i < 300 && !activity.isFinishing(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        }
        assertTrue(activity.isFinishing());
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("SaveDone", false));
        Uri recording = sing.getViewModel().songUri;
        try (Cursor row = app.getContentResolver().query(recording, null, null, null, null)) {
            assertTrue(row.moveToFirst());
                assertTrue(new File(row.getString(row.getColumnIndexOrThrow("_data"))).length() > 44);
        }
    }
}
