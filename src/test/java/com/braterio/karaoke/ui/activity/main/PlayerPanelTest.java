package com.braterio.karaoke.ui.activity.main;

import static app.songaction2.SongActionDialogTest.find;
import static app.songaction2.SongActionDialogTest.findById;
import static app.songaction2.SongActionDialogTest.layout;
import static app.songaction2.SongActionDialogTest.rowOf;
import static app.songaction2.SongActionDialogTest.tapRow;
import static app.songaction2.SongActionDialogTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.abnteam.karaokeofflinesinglyrics.R;
import com.devbrackets.android.exomedia.core.state.PlaybackState;
import com.braterio.karaoke.model.local.Song;
import com.braterio.karaoke.service.MusicService;
import com.braterio.karaoke.ui.screen.home.mymusic.MyMusicFragment;
import com.braterio.karaoke.ui.screen.home.mymusic.MyMusicScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.songaction2.SongActionDialog;
import app.songs.SongListFragment;
import standin.BoundServices;
import state.LoadedState;
import standin.MediaSessionStandIn;

/**
 * Playing from the main screen: a song list of the My Music tab played
 * through the music service, the player panel's controls, and its queue list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MediaSessionStandIn.RealMediaController.class)
public class PlayerPanelTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity main;
    private MusicService service;

    @Before
    public void startMain() throws Exception {
        // ExoMedia plays through the platform MediaPlayer on Amazon devices; each file plays 20 s.
        ShadowBuild.setManufacturer("Amazon");
        // Frames follow the clock, so the panel's progress animator runs as time passes, not all at once.
        ShadowChoreographer.setPaused(true);
        MediaSessionStandIn.install(app);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(20000, 10));
        main = MyMusicScreens.startMain(true);
        service = musicService(MyMusicScreens.services);
        waitFor(main, () -> songs() != null && songs().getChildCount() > 3);
        // The activity's media browser has connected and read the (empty) queue back.
        waitFor(main, () -> main.getViewModel().queueLiveData.getValue() instanceof LoadedState);
    }

    private static MusicService musicService(List<?> services) {
        return (MusicService) services.stream().filter(s -> s instanceof MusicService).findFirst().get();
    }

    private RecyclerView songs() {
        SongListFragment page = find(main.getSupportFragmentManager(), SongListFragment.class);
        return page == null || page.getView() == null ? null : (RecyclerView) findById(page.getView(), R.id.recyclerView);
    }

    private int state() {
        PlaybackStateCompat state = service.mediaSession.getController().getPlaybackState();
        return state == null ? PlaybackStateCompat.STATE_NONE : state.getState();
    }

    private String title() {
        MediaMetadataCompat metadata = service.mediaSession.getController().getMetadata();
        return metadata == null ? null : metadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE);
    }

    private static List<String> titles(List<?> songs) {
        List<String> titles = new ArrayList<>();
        for (Object song : songs) {
            titles.add(((Song) song).getName());
        }
        return titles;
    }

    private void awaitPlaying(String song) throws Exception {
        waitFor(main, () -> song.equals(title()) && state() == PlaybackStateCompat.STATE_PLAYING);
        // The panel's buttons act on what the activity's controller has heard from the session.
        waitFor(main, () -> main.getViewModel().isPlaying() && !main.getViewModel().isCurrentUriEmpty());
    }

    /** Taps a song row of the songs page and waits until the service plays it. */
    private void play(String song) throws Exception {
        MyMusicScreens.clickRow(songs(), song);
        awaitPlaying(song);
        // The view model has read the played list back from music.db: the panel lists it.
        waitFor(main, () -> main.queueAdapter.items.size() == service.queueItems.size());
    }

    /** The songs page's first view with the id, the page laid out first (the expanded panel leaves it no height). */
    private View songsView(int id) throws Exception {
        waitFor(main, () -> {
            layout(songs());
            return findById(songs(), id) != null;
        });
        layout(songs());
        return findById(songs(), id);
    }

    private RecyclerView queueList() {
        RecyclerView list = main.binding.queueList;
        layout(list);
        return list;
    }

    // A tapped row plays its list from that song, the notification shows it, and the
    // panel's queue lists the songs.
    @Test
    public void aTappedSongPlaysItsListAndThePanelQueuesIt() throws Exception {
        play("Beta");
        assertEquals(List.of("Alpha", "Beta", "Gamma"), titles(service.queueItems));
        Notification shown = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(412);
        assertEquals("Beta", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(List.of("Alpha", "Beta", "Gamma"), titles(main.queueAdapter.items));
        MyMusicScreens.clickRow(queueList(), "Gamma");
        awaitPlaying("Gamma");
    }

    // The list header's play all starts at the first song; shuffle turns shuffling on first.
    @Test
    public void theHeaderPlaysAllOrShuffles() throws Exception {
        songsView(R.id.btnPlayAll).performClick();
        awaitPlaying("Alpha");
        SharedPreferences prefs = app.getSharedPreferences("Kara_pref", 0);
        assertFalse(prefs.getBoolean("Key_Shuffle", false));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        songsView(R.id.btnShuffle).performClick();
        waitFor(main, () -> prefs.getBoolean("Key_Shuffle", false));
        waitFor(main, () -> state() == PlaybackStateCompat.STATE_PLAYING);
    }

    // The panel's buttons pause and play (the play row's centre and the mini player's),
    // skip both ways, seek, and toggle shuffle and repeat.
    @Test
    public void thePanelDrivesThePlayer() throws Exception {
        play("Alpha");
        ((ViewGroup) main.findViewById(R.id.llPlay)).getChildAt(0).performClick();
        waitFor(main, () -> state() == PlaybackStateCompat.STATE_PAUSED && !main.getViewModel().isPlaying());
        main.binding.playPauseButton.performClick();
        awaitPlaying("Alpha");
        main.findViewById(R.id.btNext).performClick();
        awaitPlaying("Beta");
        // The player takes a seek once it is under way.
        waitFor(main, () -> service.playbackManager.audioPlayer.getPlaybackState() == PlaybackState.PLAYING);
        SeekBar seekBar = main.binding.seekBar;
        seekBar.setMax(20000);
        seekBar.setProgress(15000);
        ReflectionHelpers.callInstanceMethod(seekBar, "onStopTrackingTouch");
        waitFor(main, () -> service.mediaSession.getController().getPlaybackState().getPosition() >= 15000);
        // Previous restarts a song more than 5 s in, and goes back to the song before otherwise.
        main.findViewById(R.id.btPrevious).performClick();
        waitFor(main, () -> service.mediaSession.getController().getPlaybackState().getPosition() < 5000);
        assertEquals("Beta", title());
        main.findViewById(R.id.btPrevious).performClick();
        awaitPlaying("Alpha");
        SharedPreferences prefs = app.getSharedPreferences("Kara_pref", 0);
        main.binding.settingsButton.performClick();
        assertTrue(prefs.getBoolean("Key_Shuffle", false));
        main.binding.lyricsButton.performClick();
        assertEquals(1, prefs.getInt("Key_Repeat_Mode", 0));
    }

    // Previous while paused goes back to the song's start and stays paused, so the session
    // and the panel still offer play.
    @Test
    public void previousWhilePausedStaysPaused() throws Exception {
        play("Alpha");
        panelAt(1f);
        waitFor(main, () -> service.playbackManager.audioPlayer.getPlaybackState() == PlaybackState.PLAYING);
        // A finger on the seek bar's middle seeks to about 10 s.
        main.binding.seekBar.setMax(20000);
        tap(main.binding.seekBar);
        // The player takes a seek only once the one before has ended.
        waitFor(main, () -> service.mediaSession.getController().getPlaybackState().getPosition() >= 5000
                && service.playbackManager.audioPlayer.getPlaybackState() == PlaybackState.PLAYING);
        tap(((ViewGroup) main.findViewById(R.id.llPlay)).getChildAt(0));
        waitFor(main, () -> state() == PlaybackStateCompat.STATE_PAUSED && !main.getViewModel().isPlaying()
                && service.playbackManager.audioPlayer.getPlaybackState() == PlaybackState.PAUSED);
        tap(main.findViewById(R.id.btPrevious));
        waitFor(main, () -> service.mediaSession.getController().getPlaybackState().getPosition() < 5000);
        assertEquals(PlaybackStateCompat.STATE_PAUSED, state());
        assertFalse(main.getViewModel().isPlaying());
    }

    /** The activity's own touch callback of the queue list. */
    private ItemTouchHelper.Callback touch() {
        return ReflectionHelpers.getField(main.itemTouchHelper, "mCallback");
    }

    /** Swipes the queue row at position away; the list and the service's queue then agree. */
    private void swipe(int position, List<String> left) throws Exception {
        touch().onSwiped(queueList().findViewHolderForAdapterPosition(position), ItemTouchHelper.START);
        waitFor(main, () -> service.queueItems.size() == left.size());
        assertEquals(left, titles(service.queueItems));
        assertEquals(left, titles(main.queueAdapter.items));
    }

    // The panel's queue button opens the list; a row plays, a dragged row moves and
    // swiped rows leave the list and the service's queue alike; the close button hides the list.
    @Test
    public void theQueueButtonOpensTheListWhoseRowsPlayMoveAndLeave() throws Exception {
        play("Alpha");
        assertEquals(View.GONE, main.binding.queueList.getVisibility());
        ArrayList<View> queueButton = new ArrayList<>();
        main.binding.getRoot().findViewsWithText(queueButton, app.getString(R.string.queue), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        queueButton.get(0).performClick();
        waitFor(main, () -> main.binding.queueList.isShown());
        MyMusicScreens.clickRow(queueList(), "Gamma");
        awaitPlaying("Gamma");
        RecyclerView list = queueList();
        touch().onMove(list, list.findViewHolderForAdapterPosition(0), list.findViewHolderForAdapterPosition(1));
        touch().clearView(list, list.findViewHolderForAdapterPosition(1));
        waitFor(main, () -> "Beta".equals(service.queueItems.get(0).getName()));
        assertEquals(List.of("Beta", "Alpha", "Gamma"), titles(service.queueItems));
        swipe(0, List.of("Alpha", "Gamma"));
        swipe(0, List.of("Gamma"));
        assertEquals("Gamma", title());
        main.binding.btnPrev.performClick();
        waitFor(main, () -> main.binding.queueList.getVisibility() == View.GONE);
    }

    /** A finger's touch through the window at (x, y) of the screen as laid out: the view on top there gets it. */
    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        main.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /** The view's on-screen centre, the screen laid out first. */
    private float[] centre(View view) {
        layout(main.getWindow().getDecorView());
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new float[]{at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f};
    }

    private void tap(View view) {
        float[] at = centre(view);
        touch(MotionEvent.ACTION_DOWN, at[0], at[1]);
        touch(MotionEvent.ACTION_UP, at[0], at[1]);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    /** The row of the list that shows the title. */
    private static View row(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            ArrayList<View> found = new ArrayList<>();
            list.getChildAt(i).findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) return list.getChildAt(i);
        }
        throw new AssertionError("no row shows " + title);
    }

    /** Waits until the panel rests expanded (1) or collapsed (0). */
    private void panelAt(float progress) throws Exception {
        waitFor(main, () -> {
            // The motion layout moves the panel as it is drawn, frame by frame as on a screen.
            main.getWindow().getDecorView().draw(new Canvas());
            return main.binding.motionLayout.getProgress() == progress;
        });
    }

    // The panel, collapsed by its button, opens again from the mini player (its thumbnail, then
    // its title); the more button (btShare) opens the playing song's sheet.
    @Test
    public void theMiniPlayerOpensThePanelAgainAndTheMoreButtonOpensTheSongSheet() throws Exception {
        play("Beta");
        panelAt(1f);
        for (View miniPlayer : List.of(main.binding.thumbnail, main.binding.nowPlayingTitle)) {
            tap(main.binding.btnPrev);
            panelAt(0f);
            tap(miniPlayer);
            panelAt(1f);
        }
        tap(main.findViewById(R.id.btShare));
        waitFor(main, () -> main.getSupportFragmentManager().findFragmentByTag("Song-Action") != null);
        Song song = main.getSupportFragmentManager().findFragmentByTag("Song-Action").requireArguments().getParcelable("Song");
        assertEquals("Beta", song.getName());
    }

    // A queue row dragged by its handle a row down, then tapped, plays its own song.
    @Test
    public void aRowTappedAfterADragPlaysItsSong() throws Exception {
        play("Gamma");
        panelAt(1f);
        ArrayList<View> queueButton = new ArrayList<>();
        main.binding.getRoot().findViewsWithText(queueButton, app.getString(R.string.queue), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        tap(queueButton.get(0));
        RecyclerView list = main.binding.queueList;
        waitFor(main, () -> list.isShown() && list.getChildCount() == 3);
        View alpha = list.findViewHolderForAdapterPosition(0).itemView;
        float[] at = centre(alpha.findViewById(R.id.btMore));
        float down = 1.5f * alpha.getHeight();
        touch(MotionEvent.ACTION_DOWN, at[0], at[1]);
        for (int step = 1; step <= 10; step++) {
            // The list lays the moved rows out between two moves of the finger, as between frames.
            layout(main.getWindow().getDecorView());
            touch(MotionEvent.ACTION_MOVE, at[0], at[1] + down * step / 10);
        }
        touch(MotionEvent.ACTION_UP, at[0], at[1] + down);
        waitFor(main, () -> titles(service.queueItems).equals(List.of("Beta", "Alpha", "Gamma")));
        tap(row(list, "Alpha"));
        awaitPlaying("Alpha");
    }

    /** Opens the song sheet of the songs page's first row (Alpha) and taps the given row. */
    private void sheetRow(int row) throws Exception {
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        songsView(R.id.btMore).performClick();
        // The sheet's commit waits behind the next frame.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        tapRow(main, (SongActionDialog) main.getSupportFragmentManager().findFragmentByTag("Song-Action"), row);
    }

    // Play next puts the song after the playing one; add to queue puts it at the end.
    @Test
    public void playNextAndAddToQueue() throws Exception {
        play("Beta");
        sheetRow(1);
        waitFor(main, () -> service.queueItems.size() == 4);
        assertEquals(List.of("Alpha", "Beta", "Alpha", "Gamma"), titles(service.queueItems));
        sheetRow(2);
        waitFor(main, () -> service.queueItems.size() == 5);
        assertEquals("Alpha", service.queueItems.get(4).getName());
    }

    /** The stored favourites' titles, in the order of their rows. */
    private List<String> favourites() {
        List<String> titles = new ArrayList<>();
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("music.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor cursor = db.rawQuery("SELECT name FROM SongModelDb ORDER BY id", null)) {
            while (cursor.moveToNext()) titles.add(cursor.getString(0));
        }
        return titles;
    }

    /** Whether the panel's heart shows the full icon. */
    private boolean heartFull() {
        return shadowOf(main.binding.nextButton.getDrawable()).getCreatedFromResId() == R.drawable.ic_heart_full_24;
    }

    // The panel's sheet and heart write the playing song's favourite found by its path: another
    // song's row stays, none is stored twice, and the heart shows whether the song is stored.
    @Test
    @Config(qualifiers = "w1080dp-h1920dp")
    public void thePanelsHeartChangesOnlyThePlayingSongsRow() throws Exception {
        MyMusicScreens.favourite(main, songs(), "Gamma");
        // Stored, and the tab has read its favourites again (its lists are bound anew).
        MyMusicFragment tab = find(main.getSupportFragmentManager(), MyMusicFragment.class);
        waitFor(main, () -> favourites().equals(List.of("Gamma")) && titles(tab.getViewModel().queue.videos).equals(favourites()));
        // Alpha's queue row has the id of Gamma's favourite row.
        MyMusicScreens.tapInRow(main, songs(), "Alpha", View.NO_ID);
        awaitPlaying("Alpha");
        waitFor(main, () -> !heartFull());
        // The sheet opened by the panel's more button stores Alpha's own row.
        tap(main.binding.btnLyric);
        waitFor(main, () -> main.getSupportFragmentManager().findFragmentByTag("Song-Action") != null);
        // The sheet's commit waits behind the next frame.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        MainStart.touch(rowOf(main, (SongActionDialog) main.getSupportFragmentManager().findFragmentByTag("Song-Action"), 0));
        waitFor(main, () -> favourites().equals(List.of("Gamma", "Alpha")) && heartFull());
        tap(main.binding.nextButton);
        waitFor(main, () -> favourites().equals(List.of("Gamma")) && !heartFull());
        tap(main.binding.nextButton);
        waitFor(main, () -> favourites().equals(List.of("Gamma", "Alpha")) && heartFull());
    }

    // The queue is kept in music.db: a new service, as after the process ends, gets it back with
    // the song added to it.
    @Test
    public void theQueueComesBackAfterTheServiceRestarts() throws Exception {
        play("Gamma");
        sheetRow(2);
        waitFor(main, () -> service.queueItems.size() == 4);
        main.finish();
        ShadowLooper.idleMainLooper();
        service.onDestroy();
        MusicService restarted = musicService(BoundServices.register(app));
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(again, () -> restarted.queueItems.size() == 4);
        assertEquals(List.of("Alpha", "Beta", "Gamma", "Alpha"), titles(restarted.queueItems));
    }
}
