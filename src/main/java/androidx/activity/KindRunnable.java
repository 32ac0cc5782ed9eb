/*
 * Defers one of several pieces of app work behind a single Runnable: the constructor stores a
 * target and an integer kind, and run() switches on kind to pick a branch. The branches refresh a
 * ComponentActivity's menu, move a SongPlayerService's position to the track duration and start
 * its player, advance or replay the music queue by repeat mode, and decide whether a SplashScreen
 * shows an app-open ad or moves on. Neither field changes after construction, so every run of one
 * instance takes the same branch.
 */
package androidx.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.media.MediaMetadataCompat;

import attributes.Services;

import app.audio.SongPlayerService;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.ixbevia.nextlibabc.app.NextGenApp;
import com.braterio.karaoke.service.MusicService;
import com.braterio.karaoke.ui.screen.launch.splash.SplashScreen;

import kotlin.jvm.internal.Intrinsics;

import app.playback.MetadataUpdater;

import com.devbrackets.android.exomedia.AudioPlayer;

import app.prefs.PrefsStore;

import java.io.Closeable;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Runs one of many unrelated tasks on target, picked by kind. Each case casts target to its own
 * type, so kind and target must agree or run() throws ClassCastException. Any code without its own
 * case, including 3 and 20, takes the splash-screen branch.
 */
public final class KindRunnable implements Runnable {
    public final int kind;
    public final Object target;

    /**
     * Argument order is target first and kind second, the reverse of the field order.
     */
    public KindRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int i = this.kind;
        switch (i) {
            case 0:
                Object obj = this.target;
                ((ComponentActivity) obj).invalidateMenu();
                return;
            case 18:
                Object wrapper = this.target;
                Intrinsics.checkNotNullParameter(wrapper, "this$0");
                Object playerListener = wrapper;
                if (playerListener != null) {
                    SongPlayerService songPlayerService = (SongPlayerService) playerListener;
                    MetadataUpdater metadataUpdater = songPlayerService.playbackInfoListener;
                    if (metadataUpdater != null) {
                        AudioPlayer audioPlayer = songPlayerService.audioPlayer;
                        if (audioPlayer != null) {
                            // Both the info listener and the audio player must already be set; if
                            // either is missing, an uninitialized-property exception is thrown
                            // before the position is reported, the state is set to 3 or playback
                            // starts.
                            metadataUpdater.updatePlaybackPosition(audioPlayer.getDuration());
                            songPlayerService.updateState(3);
                            AudioPlayer audioPlayer2 = songPlayerService.audioPlayer;
                            if (audioPlayer2 != null) {
                                audioPlayer2.start();
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mAudioPlayer");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mAudioPlayer");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mPlaybackInfoListener");
                        throw null;
                    }
                }
                return;
            case 25:
                SongPlayerService service = (SongPlayerService) this.target;
                int stateIdle = SongPlayerService.STATE_IDLE;
                Intrinsics.checkNotNullParameter(service, "this$0");
                // The flag is set before the listener check, so it stays true even when the
                // missing-listener exception below is thrown.
                service.pausedByFocus = true;
                MetadataUpdater infoListener = service.playbackInfoListener;
                if (infoListener != null) {
                    MusicService musicService = infoListener.service;
                    // Repeat mode 1 replays the current song: its metadata is rebuilt from
                    // currentSongIndex and pushed to the session, then playback seeks to 0 and
                    // plays again.
                    if (musicService.getKaraPreference().getRepeatMode() == 1) {
                        MediaMetadataCompat buildMetadataAt = musicService.buildMetadataAt(musicService.currentSongIndex);
                        android.support.v4.media.session.MediaSessionCompat mediaSession1 = musicService.mediaSession;
                        Intrinsics.checkNotNull(mediaSession1);
                        mediaSession1.setMetadata(buildMetadataAt);
                        android.support.v4.media.session.MediaSessionCompat mediaSession2 = musicService.mediaSession;
                        Intrinsics.checkNotNull(mediaSession2);
                        mediaSession2.getController().getTransportControls().seekTo(0L);
                        android.support.v4.media.session.MediaSessionCompat mediaSession3 = musicService.mediaSession;
                        Intrinsics.checkNotNull(mediaSession3);
                        mediaSession3.getController().getTransportControls().play();
                    } else if (musicService.getKaraPreference().getRepeatMode() == 0) {
                        // Mode 0 stops at the end of the queue: with 5 queued items, index 4
                        // equals size - 1 so nothing happens, while index 2 skips to the next
                        // item; any other mode calls skipToNext with no end-of-queue check.
                        if (musicService.currentSongIndex != musicService.queueItems.size() - 1) {
                            android.support.v4.media.session.MediaSessionCompat mediaSession4 = musicService.mediaSession;
                            Intrinsics.checkNotNull(mediaSession4);
                            mediaSession4.getController().getTransportControls().skipToNext();
                        }
                    } else {
                        android.support.v4.media.session.MediaSessionCompat mediaSession5 = musicService.mediaSession;
                        Intrinsics.checkNotNull(mediaSession5);
                        mediaSession5.getController().getTransportControls().skipToNext();
                    }
                    // Reached for every repeat mode, so state 2 is set even when mode 0 did not
                    // skip.
                    service.updateState(2);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mPlaybackInfoListener");
                throw null;
            default:
                SplashScreen splashScreen = (SplashScreen) this.target;
                int screenCount = SplashScreen.SPLASH_ZERO;
                Intrinsics.checkNotNullParameter(splashScreen, "this$0");
                // Once wasConfigured is true this branch returns without acting; only the ad path
                // sets it, and the navigateNext path leaves it false.
                if (!splashScreen.getWasConfigured()) {
                    if (splashScreen.getHostActivity().nextGenApp.getAppOpenManager().isAdAvailable()) {
                        PrefsStore prefsStore = splashScreen.karaPreference;
                        if (prefsStore == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("karaPreference");
                            throw null;
                        }
                        // Mode 0 opens the preferences file privately; the ad path needs the
                        // policy key stored as true, with a missing key counting as false, and the
                        // screen not paused.
                        if (prefsStore.context.getSharedPreferences("Kara_pref", 0).getBoolean("key_ConfirmPolicy", false)
                                && !splashScreen.isPaused()) {
                            NextGenApp nextGenApp = splashScreen.getHostActivity().nextGenApp;
                            // Shown only while no app-open ad is already showing.
                            if (!nextGenApp.isAppOpenShowing) {
                                nextGenApp.getAppOpenManager().showAdIfAvailable();
                            }
                            // Marked configured whether or not an ad was actually shown, and the
                            // method returns without navigating.
                            splashScreen.setWasConfigured(true);
                            return;
                        }
                    }
                    // Reached when no ad is available, the policy is unconfirmed or the screen is
                    // paused.
                    splashScreen.navigateNext();
                    return;
                }
                return;
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
