package app.audio;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.widget.Toast;

import androidx.activity.KindRunnable;

import com.abnteam.karaokeofflinesinglyrics.R;
import com.braterio.karaoke.data.source.remote.model.sound.SoundPlayModel;
import com.braterio.karaoke.data.source.remote.service.ApiService;
import com.braterio.karaoke.model.local.Song;

import music.MusicSource;


import java.util.ArrayList;

import com.devbrackets.android.exomedia.AudioPlayer;

import app.playback.MetadataUpdater;



import retrofit2.Call;

import kotlin.jvm.internal.Intrinsics;

import com.devbrackets.android.exomedia.core.state.PlaybackState;

import app.prefs.PrefsStore;

import com.devbrackets.android.exomedia.listener.OnBufferUpdateListener;
import com.devbrackets.android.exomedia.listener.OnCompletionListener;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;

/**
 * Plays one song at a time through AudioPlayer and holds audio focus only while playing. Every
 * state change is mirrored into the media session and the notification.
 */
public final class SongPlayerService extends AudioFocusController implements OnPreparedListener, OnCompletionListener, OnBufferUpdateListener {
    public static final int STATE_IDLE;
    public AudioPlayer audioPlayer;
    public final Context context2;
    public String currentUrl;
    public final Handler handler;
    public final PrefsStore listener;
    public boolean pausedByFocus;
    public final MetadataUpdater playbackInfoListener;
    public final ApiService apiService;
    /**
     * -1 means no pending seek; see updateState.
     */
    public long seekPosition;
    public Song song;
    public final KindRunnable stateRunnable;
    public int state;

    static {
        STATE_IDLE = 0;
    }

    public SongPlayerService(Context context, MetadataUpdater playbackInfoListener, PrefsStore prefsStore, ApiService apiService) {
        super(context);
        this.context2 = context;
        this.listener = prefsStore;
        this.apiService = apiService;
        this.seekPosition = -1L;
        this.handler = new Handler(Looper.getMainLooper());
        this.stateRunnable = new KindRunnable(this, 25);
        this.playbackInfoListener = playbackInfoListener;
        this.audioPlayer = new AudioPlayer(context);
        // This service receives every callback of the player.
        this.audioPlayer.setOnPreparedListener(this);
        this.audioPlayer.setOnCompletionListener(this);
        this.audioPlayer.setOnBufferUpdateListener(this);
    }

    @Override
    public final boolean shouldHoldFocus() {
        return this.audioPlayer.getPlaybackState() == PlaybackState.PLAYING;
    }

    @Override
    public final void onFocusLost() {
        // Pauses only while playing, so a loss in any other state leaves the state unchanged.
        if(this.audioPlayer.getPlaybackState() == PlaybackState.PLAYING) {
            this.audioPlayer.pause();
            this.updateState(PlaybackStateCompat.STATE_PAUSED);
        }
    }

    @Override
    public final void onFocusGained() {
        if(this.audioPlayer.isPlaying()) {
            return;
        }

        // Paused: resume from the current position rather than reloading the source.
        if(this.audioPlayer.getPlaybackState() == PlaybackState.PAUSED) {
            this.playbackInfoListener.updatePlaybackPosition(this.audioPlayer.getDuration());
            this.audioPlayer.start();
            this.updateState(PlaybackStateCompat.STATE_PLAYING);
            return;
        }

        // Any other state starts currentUrl from the beginning. Any failure there moves to the error
        // state and shows a short file-not-found toast.
        try {
            this.audioPlayer.setMedia(Uri.parse(this.currentUrl));
        }
        catch(Exception ex) {
            this.updateState(PlaybackStateCompat.STATE_ERROR);
            Context context = this.context2;
            Intrinsics.checkNotNull(context);
            Toast toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
            Intrinsics.checkNotNullExpressionValue(toast, "makeText(context, \"\", Toast.LENGTH_SHORT)");
            toast.setText(context.getString(R.string.file_not_found));
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    public final void loadSource(String sourceUrl) {
        // If the URL is the same and there has been no stop since, only focus is requested and the
        // player keeps its position.
        boolean sourceChanged = this.currentUrl == null || !Intrinsics.areEqual(sourceUrl, this.currentUrl);
        // after a stop the source is always reloaded
        if(this.pausedByFocus) {
            this.pausedByFocus = false;
            sourceChanged = true;
        }

        if(!sourceChanged) {
            this.requestFocus();
            return;
        }

        this.audioPlayer.seekTo(0L);
        this.audioPlayer.stop();
        this.currentUrl = sourceUrl;
        this.requestFocus();
    }

    public final void playSong(Song song) {
        this.song = song;
        if(song != null) {
            // Cloud songs clear currentUrl, rewind, and report buffering while their stream info is
            // fetched asynchronously.
            if(song.getMusicSource() == MusicSource.Cloud) {
                this.currentUrl = null;
                this.resetPosition();
                this.updateState(PlaybackStateCompat.STATE_BUFFERING);
                // cloud songs need their stream info fetched before playback
                String infoUrl = String.format("%s?client_id=%s",
                        this.song.getPath(),
                        this.song.getAlbumName());
                Intrinsics.checkNotNullExpressionValue(infoUrl, "format(this, *args)");
                Call<SoundPlayModel> infoCall = this.apiService.getInfo(infoUrl);
                Intrinsics.checkNotNull(infoCall);
                infoCall.enqueue(new StreamInfoCallback(this));
            } else {
                this.loadSource(this.song.getPath());
            }

            return;
        }

        // A null song stops playback.
        this.stopPlayback();
    }

    public final void seekTo(long pos) {
        // Seeks apply only when paused, playing or ready. In any other state the position is
        // dropped and only focus is requested.
        if(this.audioPlayer.getPlaybackState() != PlaybackState.PAUSED) {
            if(this.audioPlayer.getPlaybackState() != PlaybackState.PLAYING) {
                if(this.audioPlayer.getPlaybackState() != PlaybackState.READY) {
                    this.requestFocus();
                    return;
                }
            }
        }

        // The state this service last reported: the player reports SEEKING once seekTo runs, and
        // a pause reaches the player's own state only later.
        boolean paused = this.state == PlaybackStateCompat.STATE_PAUSED;
        this.seekPosition = pos;
        this.audioPlayer.seekTo(pos);
        // While paused it reports paused, keeping the pending seek; otherwise playing with the
        // requested position, which also clears the pending seek.
        this.updateState(paused ? PlaybackStateCompat.STATE_PAUSED : PlaybackStateCompat.STATE_PLAYING);
    }

    public final void updateState(int state) {
        this.state = state;
        // A stop forces the next loadSource to reload even the same URL.
        if(state == PlaybackStateCompat.STATE_STOPPED) {
            this.pausedByFocus = true;
        }

        // a pending seek position is reported until playback resumes
        long position = this.seekPosition;
        // Example: seekTo(5000) stores 5000, and updateState(playing) reports 5000 and resets the field
        // to -1. Later updates then read the player's own position.
        if(position >= 0) {
            if(state == PlaybackStateCompat.STATE_PLAYING) {
                this.seekPosition = -1L;
            }
        } else {
            position = this.audioPlayer.getCurrentPosition();
        }

        long actions;
        // Stopped, paused and playing each have their own fixed actions mask; other states share the
        // last one.
        if(this.state == PlaybackStateCompat.STATE_STOPPED) {
            actions = 3126;
        } else if(this.state == PlaybackStateCompat.STATE_PAUSED) {
            actions = 3125;
        } else {
            if(this.state == PlaybackStateCompat.STATE_PLAYING) {
                actions = 3379;
            } else {
                actions = 3639;
            }
        }
        PlaybackStateCompat playbackState = newPlaybackState(this.state,
                position,  // position
                0L,  // buffered position
                1.0f, // playback speed
                actions,  // capabilities
                0,  // error code
                null,  // error message
                SystemClock.elapsedRealtime(),  // update time
                new ArrayList(),  // custom actions
                -1L,  // active queue item id
                null  // extras bundle
        );
        MetadataUpdater infoListener = this.playbackInfoListener;
        // Stopped and error remove the notification; paused and playing update it. Others (buffering)
        // leave it as it is, but the media session still gets every state.
        switch (this.state) {
            case PlaybackStateCompat.STATE_STOPPED:
                infoListener.notifier.cancel();
                break;
            case PlaybackStateCompat.STATE_PAUSED:
                infoListener.notifier.notifyPaused(playbackState);
                break;
            case PlaybackStateCompat.STATE_PLAYING:
                infoListener.notifier.notifyPlaying(playbackState);
                break;
            case PlaybackStateCompat.STATE_ERROR:
                infoListener.notifier.cancel();
                break;
        }
        MediaSessionCompat session = infoListener.service.mediaSession;
        Intrinsics.checkNotNull(session);
        session.setPlaybackState(playbackState);
    }

    /**
     * The session's playback state from all its fields, built through PlaybackStateCompat.Builder
     * (the library keeps the constructor to itself).
     */
    private static PlaybackStateCompat newPlaybackState(int state, long position, long bufferedPosition, float speed,
            long actions, int errorCode, CharSequence errorMessage, long updateTime,
            java.util.List<PlaybackStateCompat.CustomAction> customActions, long activeItemId, android.os.Bundle extras) {
        PlaybackStateCompat.Builder builder = new PlaybackStateCompat.Builder()
                .setState(state, position, speed, updateTime)
                .setBufferedPosition(bufferedPosition)
                .setActions(actions)
                .setErrorMessage(errorCode, errorMessage)
                .setActiveQueueItemId(activeItemId)
                .setExtras(extras);
        for (PlaybackStateCompat.CustomAction customAction : customActions) {
            builder.addCustomAction(customAction);
        }
        return builder.build();
    }

    public final void resetPosition() {
        this.audioPlayer.seekTo(0L);
        // The reset position is also persisted to the prefs store.
        this.listener.putTimePos(0);
    }

    /**
     * Prepared: KindRunnable kind 18 sets the position to the track's duration, changes the state to
     * playing and starts playback.
     */
    @Override
    public final void onPrepared() {
        // A late prepared callback after the queue was emptied (playSong(null)) starts nothing.
        if (this.song == null) return;
        new KindRunnable(this, 18).run();
    }

    /** A finished song goes on as the repeat mode says (stateRunnable), on the main thread. */
    @Override
    public final void onCompletion() {
        this.handler.post(this.stateRunnable);
    }

    @Override
    public final void onBufferingUpdate(int percent) {

    }

    public final long getCurrentPosition() {
        return this.audioPlayer.getCurrentPosition();
    }
}
