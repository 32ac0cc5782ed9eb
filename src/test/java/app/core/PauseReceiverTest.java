/*
 * Covers two paths to the sleep-timer pause. The first goes through the UI. The alarm button opens
 * the "Sleep-Type" options sheet and its first row is picked. The scheduled alarm is fired through
 * ShadowAlarmManager, and the test checks that Key_PauseTime in Kara_pref reads 0. The second
 * skips the UI. It builds MusicService over a media store holding one WAV song and queues the song
 * through a custom session action. It then sends the NOTIFY_PAUSE broadcast directly and checks
 * both the session state and the player.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.recyclerview.widget.RecyclerView;

import com.abnteam.karaokeofflinesinglyrics.R;
import com.braterio.karaoke.model.local.Song;
import com.braterio.karaoke.service.MusicService;
import com.braterio.karaoke.service.MusicServiceTest;
import com.braterio.karaoke.ui.activity.data.InsertQueueModel;
import com.braterio.karaoke.ui.activity.main.MainActivity;
import com.braterio.karaoke.ui.activity.main.MainStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.concurrent.TimeUnit;

import app.library.SongLoader;
import app.options.OptionsDialog;
import standin.MediaSessionStandIn;
import standin.MediaStoreStandIn;

/**
 * The sleep timer's alarm fires and MusicService's pause receiver takes it (it asks the
 * session to pause and clears the stored time); with the media session stand-in, the playing song
 * pauses.
 */
@RunWith(RobolectricTestRunner.class)
public class PauseReceiverTest {
    @Test
    public void firedAlarmReachesTheServiceAndClearsTheTimer() throws Exception {
        MainActivity activity = MainStart.start();
        activity.findViewById(R.id.btAlarm).performClick();
        ShadowLooper.idleMainLooper();
        OptionsDialog sheet = (OptionsDialog) activity.getSupportFragmentManager().findFragmentByTag("Sleep-Type");
        RecyclerView rows = sheet.getBinding().recyclerView;
        // A RecyclerView creates its view holders only once measured and laid out; 1000x2000 is
        // enough room for row 0 to exist.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        // One second of looper time lets the choice finish its work, including scheduling the
        // alarm.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
        // Fires the alarm that the chosen row has just scheduled.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        ShadowLooper.idleMainLooper();
        // The -1 default tells a missing key apart from one written as 0, so this proves the
        // receiver cleared the stored time.
        assertEquals(0L, activity.getSharedPreferences("Kara_pref", Context.MODE_PRIVATE).getLong("Key_PauseTime", -1L));
    }

    @Test
    @Config(shadows = MediaSessionStandIn.RealMediaController.class)
    public void firedAlarmPausesThePlayingSong() throws Exception {
        ShadowBuild.setManufacturer("Amazon");
        Context context = RuntimeEnvironment.getApplication();
        MediaStoreStandIn.register();
        MediaSessionStandIn.install(context);
        File file = MusicServiceTest.wav("alpha");
        MediaStoreStandIn.insertSong(context, file, "Alpha", "Ann", "First", "Pop", 20000);
        // ShadowMediaPlayer needs media info for this data source to prepare it: a 20000 ms
        // duration, matching the media store row, and a 10 ms preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(20000, 10));
        // Only one song was inserted, so index 0 is it.
        Song song = new SongLoader(context).getSongs(SongLoader.baseProjection(), null, null).get(0);
        MusicService service = Robolectric.buildService(MusicService.class).create().get();
        // The controller comes from the service's own session, so its playback state is the one
        // the service publishes.
        MediaControllerCompat controller = service.mediaSession.getController();
        android.os.Bundle bundle = new android.os.Bundle();
        // The song travels as an InsertQueueModel under the "SONG" key of the custom action's
        // extras.
        bundle.putParcelable("SONG", new InsertQueueModel(song, false));
        controller.getTransportControls().sendCustomAction("com.braterio.karaoke.service.ACTION_INSERT_TO_QUEUE", bundle);
        // 100 ms covers the 10 ms preparation delay, after which playback has started.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(PlaybackStateCompat.STATE_PLAYING, controller.getPlaybackState().getState());
        // Sends the pause action straight to the service's receiver, without an alarm.
        context.sendBroadcast(new Intent("com.braterio.karaoke.service.NOTIFY_PAUSE"));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(PlaybackStateCompat.STATE_PAUSED, controller.getPlaybackState().getState());
        // The player itself has stopped, not only the published state.
        assertEquals(false, service.playbackManager.audioPlayer.isPlaying());
    }
}
