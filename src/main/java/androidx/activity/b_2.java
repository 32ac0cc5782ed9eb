package androidx.activity;

import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;

import app.audio.SongPlayerService;
import app.playback.MetadataUpdater;
import app.prefs.PrefsStore;

import com.ixbevia.nextlibabc.app.NextGenApp;
import com.braterio.karaoke.service.MusicService;
import com.braterio.karaoke.ui.screen.launch.splash.SplashScreen;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runs one of the app's tasks on d, picked by c: 25 the end of a song in SongPlayerService (repeat
 * handling), any other code the splash screen's app-open ad step. Each case casts d to its own type,
 * so c and d must agree or run() throws ClassCastException.
 */
public final class b_2 implements Runnable {
    public final int c;
    public final Object d;

    public b_2(Object o, int i) {
        this.c = i;
        this.d = o;
    }

    @Override
    public final void run() {
        int i = this.c;
        switch (i) {
            case 25:
                SongPlayerService service = (SongPlayerService) this.d;
                int stateIdle = SongPlayerService.STATE_IDLE;
                Intrinsics.checkNotNullParameter(service, "this$0");
                // The flag is set before the repeat handling, whatever repeat mode is active.
                service.pausedByFocus = true;
                MetadataUpdater infoListener = service.playbackInfoListener;
                if (infoListener != null) {
                    MusicService musicService = infoListener.service;
                    // In repeat mode 1, the metadata for the current index is published again and
                    // the transport seeks to 0 before b() is called.
                    if (musicService.getKaraPreference().getRepeatMode() == 1) {
                        MediaMetadataCompat buildMetadataAt = musicService.buildMetadataAt(musicService.currentSongIndex);
                        MediaSessionCompat mediaSession1 = musicService.mediaSession;
                        Intrinsics.checkNotNull(mediaSession1);
                        mediaSession1.setMetadata(buildMetadataAt);
                        MediaSessionCompat mediaSession2 = musicService.mediaSession;
                        Intrinsics.checkNotNull(mediaSession2);
                        mediaSession2.getController().getTransportControls().seekTo(0L);
                        MediaSessionCompat mediaSession3 = musicService.mediaSession;
                        Intrinsics.checkNotNull(mediaSession3);
                        mediaSession3.getController().getTransportControls().play();
                    } else if (musicService.getKaraPreference().getRepeatMode() == 0) {
                        // In repeat mode 0, e() is skipped on the last item. For example, with 5
                        // items it is skipped at index 4.
                        if (musicService.currentSongIndex != musicService.queueItems.size() - 1) {
                            MediaSessionCompat mediaSession4 = musicService.mediaSession;
                            Intrinsics.checkNotNull(mediaSession4);
                            mediaSession4.getController().getTransportControls().skipToNext();
                        }
                    } else {
                        MediaSessionCompat mediaSession5 = musicService.mediaSession;
                        Intrinsics.checkNotNull(mediaSession5);
                        mediaSession5.getController().getTransportControls().skipToNext();
                    }
                    // The state becomes 2 in every repeat mode once the listener is present.
                    service.updateState(2);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mPlaybackInfoListener");
                throw null;
            default:
                SplashScreen splashScreen = (SplashScreen) this.d;
                Intrinsics.checkNotNullParameter(splashScreen, "this$0");
                // Once wasConfigured is set, later runs do nothing.
                if (!splashScreen.getWasConfigured()) {
                    if (splashScreen.getHostActivity().getNextGenApp().getAppOpenManager().isAdAvailable()) {
                        PrefsStore prefsStore = splashScreen.getKaraPreference();
                        // An ad is shown only if the policy flag in "Kara_pref" is set (false when
                        // missing) and the screen is not paused. Otherwise, as when no app-open ad
                        // is available, the screen navigates on.
                        if (prefsStore.context.getSharedPreferences("Kara_pref", 0).getBoolean("key_ConfirmPolicy", false)
                                && !splashScreen.isPaused()) {
                            NextGenApp nextGenApp = splashScreen.getHostActivity().getNextGenApp();
                            // Nothing more is shown while an app-open ad is already showing.
                            if (!nextGenApp.isAppOpenShowing) {
                                nextGenApp.getAppOpenManager().showAdIfAvailable();
                            }
                            splashScreen.setWasConfigured(true);
                            return;
                        }
                    }
                    splashScreen.navigateNext();
                    return;
                }
                return;
        }
    }
}
