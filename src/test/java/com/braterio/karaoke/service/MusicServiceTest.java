/*
 * Runs MusicService under Robolectric with three one-second WAV files registered in the media
 * store and given a 20 s duration in the MediaPlayer shadow, so a song ends only when a test idles
 * the main looper past SONG_MS. setUp reads the songs back through SongLoader, sorts them by name,
 * creates the service and takes the controller of its session. Tests queue songs with custom
 * actions and drive playback with transport controls. They read the outcome from the controller's
 * state and metadata, the service's queueItems and currentSongIndex, or the notification and audio
 * shadows.
 */
package com.braterio.karaoke.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import com.braterio.karaoke.model.local.Song;
import com.braterio.karaoke.ui.activity.data.InsertQueueModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.library.SongLoader;
import standin.MediaSessionStandIn;
import standin.MediaStoreStandIn;

/**
 * The music service as the app starts it, and the service's side of the queue: songs from the
 * media store queued through the session's custom actions, then driven by the
 * session's transport controls. ExoMedia plays through its platform MediaPlayer fallback, which it
 * picks on Amazon devices; Robolectric's MediaPlayer shadow plays each file for its duration.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MediaSessionStandIn.RealMediaController.class)
public class MusicServiceTest {
    /**
     * Prefix of every custom action name; send() appends the action, such as INSERT_TO_QUEUE.
     */
    private static final String ACTIONS = "com.braterio.karaoke.service.ACTION_";
    /**
     * Duration given to each song both in the media store and in the MediaPlayer shadow, although
     * the files themselves last one second.
     */
    private static final int SONG_MS = 20000;

    private Context context;
    private ServiceController<MusicService> serviceController;
    private MusicService service;
    private MediaControllerCompat controller;
    private List<Song> songs;

    /** A real one-second WAV file of silence (16-bit mono, 8 kHz). */
    public static File wav(String name) throws Exception {
        File file = File.createTempFile(name, ".wav");
        // 8000 samples at 8 kHz make one second; at 2 bytes per sample the data chunk is 16000
        // bytes.
        int samples = 8000;
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        // The RIFF size counts the 36 header bytes after that field plus the data, 36 + 16000 =
        // 16036. The fmt chunk is PCM (1), one channel, 8000 Hz, byte rate 8000 * 2 = 16000, block
        // align 2 and 16 bits.
        header.put("RIFF".getBytes()).putInt(36 + samples * 2).put("WAVE".getBytes())
                .put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(samples * 2);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(header.array());
            // The data chunk is all zero bytes, which is silence in 16-bit PCM.
            out.write(new byte[samples * 2]);
        }
        return file;
    }

    @Before
    public void setUp() throws Exception {
        // Must come before buildService below, so the service's player is built as it would be on
        // an Amazon device.
        ShadowBuild.setManufacturer("Amazon");
        context = RuntimeEnvironment.getApplication();
        MediaStoreStandIn.register();
        MediaSessionStandIn.install(context);
        for (String title : new String[]{"Alpha", "Beta", "Gamma"}) {
            File file = wav(title.toLowerCase());
            MediaStoreStandIn.insertSong(context, file, title, "Ann", "First", "Pop", SONG_MS);
            // MediaInfo(SONG_MS, 10) makes the shadow report a 20000 ms duration after a 10 ms
            // preparation delay for this file path.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getAbsolutePath()),
                    new ShadowMediaPlayer.MediaInfo(SONG_MS, 10));
        }
        songs = new SongLoader(context).getSongs(SongLoader.baseProjection(), null, null);
        // Sorting by name makes songs.get(0) Alpha and the queue order Alpha, Beta, Gamma,
        // whatever order the media store returns.
        songs.sort((a, b) -> a.getName().compareTo(b.getName()));
        serviceController = Robolectric.buildService(MusicService.class).create();
        service = serviceController.get();
        // Commands go through a controller of the service's own session, so they take the same
        // path as commands from a client of that session.
        controller = service.mediaSession.getController();
    }

    private void send(String action, Bundle extras) {
        controller.getTransportControls().sendCustomAction(ACTIONS + action, extras);
        // Gives the main looper 100 ms so the action is delivered and handled before the caller
        // asserts.
        idle(100);
    }

    private void enqueue(Song song, boolean next) {
        Bundle bundle = new Bundle();
        // The second InsertQueueModel argument chooses play-next (true, placed after the current
        // song) over appending (false).
        bundle.putParcelable("SONG", new InsertQueueModel(song, next));
        send("INSERT_TO_QUEUE", bundle);
    }

    private void queueAll() {
        for (Song song : songs) {
            enqueue(song, false);
        }
    }

    private static void idle(long ms) {
        // Advances the main looper's clock by ms and runs whatever falls due; this is how playback
        // time passes in these tests.
        ShadowLooper.idleMainLooper(ms, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    private int state() {
        return controller.getPlaybackState().getState();
    }

    private String title() {
        return controller.getMetadata().getString(MediaMetadataCompat.METADATA_KEY_TITLE);
    }

    private List<String> queueTitles() {
        List<String> titles = new ArrayList<>();
        for (Song song : service.queueItems) {
            titles.add(song.getName());
        }
        return titles;
    }

    // The first song put in an empty queue plays, and the session shows it.
    @Test
    public void aSongQueuedInTheServicePlays() {
        queueAll();
        assertEquals(List.of("Alpha", "Beta", "Gamma"), queueTitles());
        assertEquals(PlaybackStateCompat.STATE_PLAYING, state());
        assertEquals("Alpha", title());
        assertEquals(SONG_MS, controller.getMetadata().getLong(MediaMetadataCompat.METADATA_KEY_DURATION));
        // Calling onStartCommand directly with a null intent checks that the service asks to be
        // restarted as sticky.
        assertEquals(android.app.Service.START_STICKY, service.onStartCommand(null, 0, 1));
    }

    // Pause, play, next, previous and seek through the session's transport controls.
    @Test
    public void transportControlsDriveThePlayer() {
        queueAll();
        controller.getTransportControls().pause();
        idle(100);
        assertEquals(PlaybackStateCompat.STATE_PAUSED, state());
        controller.getTransportControls().play();
        idle(100);
        assertEquals(PlaybackStateCompat.STATE_PLAYING, state());

        controller.getTransportControls().skipToNext();
        idle(100);
        assertEquals("Beta", title());
        assertEquals(PlaybackStateCompat.STATE_PLAYING, state());

        controller.getTransportControls().seekTo(7000);
        // A 10 ms idle barely moves the position, so it stays past the 5 s mark that the next step
        // depends on.
        idle(10);
        assertTrue(controller.getPlaybackState().getPosition() >= 7000);
        // More than 5 s in, previous restarts the song.
        controller.getTransportControls().skipToPrevious();
        idle(10);
        assertEquals("Beta", title());
        assertTrue(controller.getPlaybackState().getPosition() < 1000);
        // Within the first 5 s it goes back a song, and from the first song it wraps to the last.
        controller.getTransportControls().skipToPrevious();
        idle(100);
        assertEquals("Alpha", title());
        controller.getTransportControls().skipToPrevious();
        idle(100);
        assertEquals("Gamma", title());
        controller.getTransportControls().skipToNext();
        idle(100);
        assertEquals("Alpha", title());
    }

    // At a song's end, repeat one replays it, repeat off stops after the last song, repeat all wraps.
    @Test
    public void theRepeatModeDecidesWhatFollowsASong() {
        app.prefs.PrefsStore prefs = service.getKaraPreference();
        queueAll();
        prefs.putInt(1, "Key_Repeat_Mode");
        // With repeat mode 1, idling past the 20 s end restarts Alpha instead of moving on.
        idle(SONG_MS + 500);
        assertEquals("Alpha", title());
        assertEquals(PlaybackStateCompat.STATE_PLAYING, state());

        prefs.putInt(2, "Key_Repeat_Mode");
        // Just after the restart, Alpha is within its first 5 s, so previous wraps to Gamma; under
        // repeat mode 2, Gamma's end wraps to Alpha.
        controller.getTransportControls().skipToPrevious();
        idle(100);
        assertEquals("Gamma", title());
        idle(SONG_MS + 500);
        assertEquals("Alpha", title());

        prefs.putInt(0, "Key_Repeat_Mode");
        // Previous again wraps from Alpha to Gamma; with repeat mode 0, Gamma's end stays on Gamma
        // and pauses.
        controller.getTransportControls().skipToPrevious();
        idle(100);
        idle(SONG_MS + 500);
        assertEquals("Gamma", title());
        assertEquals(PlaybackStateCompat.STATE_PAUSED, state());
    }

    // With shuffle on, next picks another song of the queue.
    @Test
    public void shuffleNextPicksAnotherSong() {
        queueAll();
        service.getKaraPreference().putBoolean("Key_Shuffle", true);
        // Five skips in a row keep a single lucky pick from passing the test.
        for (int i = 0; i < 5; i++) {
            String before = title();
            controller.getTransportControls().skipToNext();
            idle(100);
            assertFalse(before.equals(title()));
            assertEquals(PlaybackStateCompat.STATE_PLAYING, state());
        }
    }

    // The media notification shows the playing song; paused it stays, stopped it goes.
    @Test
    public void theNotificationShowsThePlayingSong() {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        queueAll();
        // The notification is read under id 412, and its three actions and the still-running
        // foreground state are checked before any pause.
        Notification shown = Shadows.shadowOf(manager).getNotification(412);
        assertEquals("Alpha", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(3, shown.actions.length);
        assertTrue(Shadows.shadowOf(service).isForegroundStopped() == false);

        controller.getTransportControls().pause();
        idle(100);
        // Exactly one notification remains after pausing, so the pause does not add a second one.
        assertEquals(1, Shadows.shadowOf(manager).getAllNotifications().size());
        controller.getTransportControls().stop();
        idle(100);
        assertEquals(0, Shadows.shadowOf(manager).getAllNotifications().size());
    }

    // Losing audio focus pauses the song; a transient loss resumes when focus comes back.
    @Test
    public void audioFocusLossPauses() {
        ShadowAudioManager audio = Shadows.shadowOf((AudioManager) context.getSystemService(Context.AUDIO_SERVICE));
        queueAll();
        // The listener is taken from the service's last focus request, and focus changes are fed
        // to it by hand.
        AudioManager.OnAudioFocusChangeListener listener = audio.getLastAudioFocusRequest().listener;
        listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        idle(100);
        assertEquals(PlaybackStateCompat.STATE_PAUSED, state());
        listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        idle(100);
        assertEquals(PlaybackStateCompat.STATE_PLAYING, state());
        listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        idle(100);
        assertEquals(PlaybackStateCompat.STATE_PAUSED, state());
    }

    // The service's queue: remove, move and play next keep the playing song current.
    @Test
    public void theQueueChangesAroundThePlayingSong() {
        queueAll();
        controller.getTransportControls().skipToNext();
        idle(100);
        // Alpha goes in to play after Beta, the current song at index 1, which gives Alpha, Beta,
        // Alpha, Gamma.
        enqueue(songs.get(0), true);
        assertEquals(List.of("Alpha", "Beta", "Alpha", "Gamma"), queueTitles());

        Bundle swap = new Bundle();
        swap.putInt("OLD_POS", 3);
        swap.putInt("NEW_POS", 0);
        // Moving the song at position 3 to position 0 shifts Beta from index 1 to 2, and
        // currentSongIndex follows it.
        send("SWAP_QUEUE", swap);
        assertEquals(List.of("Gamma", "Alpha", "Beta", "Alpha"), queueTitles());
        assertEquals(2, service.currentSongIndex);

        Bundle remove = new Bundle();
        remove.putIntArray("INDEX", new int[]{0});
        // Removing index 0, which is before the current song, drops currentSongIndex to 1 while
        // Beta keeps playing.
        send("REMOVE_QUEUE", remove);
        assertEquals(List.of("Alpha", "Beta", "Alpha"), queueTitles());
        assertEquals(1, service.currentSongIndex);
        assertEquals("Beta", title());

        Bundle click = new Bundle();
        click.putInt("INDEX", 2);
        // ITEM_CLICK plays the queue entry at INDEX, here the second Alpha.
        send("ITEM_CLICK", click);
        assertEquals("Alpha", title());
        assertEquals(PlaybackStateCompat.STATE_PLAYING, state());
    }

    // Removing the last songs empties the session and stops the player.
    @Test
    public void removingEverySongClearsTheSession() {
        queueAll();
        Bundle remove = new Bundle();
        // Index 0 given three times empties a three-song queue, as the assertion below shows,
        // because each removal shifts the remaining songs down.
        remove.putIntArray("INDEX", new int[]{0, 0, 0});
        send("REMOVE_QUEUE", remove);
        assertTrue(service.queueItems.isEmpty());
        assertNull(controller.getMetadata());
        assertEquals(PlaybackStateCompat.STATE_STOPPED, state());
        // With nothing queued, next only stops.
        controller.getTransportControls().skipToNext();
        idle(100);
        assertEquals(PlaybackStateCompat.STATE_STOPPED, state());
        // Destroys the service while nothing is queued, so its teardown runs in that state.
        serviceController.destroy();
    }
}
