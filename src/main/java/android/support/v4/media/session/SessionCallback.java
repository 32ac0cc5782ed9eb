/*
 * Routes media session transport and custom commands to a bound music service when type is 1; any
 * other type makes every callback return without effect. The service's queueItems and metadataList
 * are parallel lists that each queue edit changes at the same positions. currentSongIndex is the
 * shared cursor, stored in the preference store together with the current song's path. Skip and
 * item-click actions choose an index and then go through onPlay, which calls onPrepare to publish
 * metadata and activate the session before the player starts. Pause saves the playback position,
 * while prepare and stop reset it to 0.
 */
package android.support.v4.media.session;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.media.MediaMetadataCompat;

import com.braterio.karaoke.model.local.Song;
import com.braterio.karaoke.service.MusicService;
import com.braterio.karaoke.ui.activity.data.InsertQueueModel;

import ads.SdkCompat;
import app.audio.AudioFocusController;
import app.audio.SongPlayerService;
import kotlin.collections.ArraysKt;
import mapper.SongMapper;
import app.playback.RemoveSongsAction;
import com.devbrackets.android.exomedia.AudioPlayer;
import app.prefs.PrefsStore;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

// Media session callback; type selects the bound target (1 = MusicService held in target).
public final class SessionCallback extends MediaSessionCompat.Callback
{
    /**
     * Selects which callback behavior runs; every method acts only when it is 1, and any other
     * value turns each callback into a no-op.
     */
    public final int type;
    /**
     * The bound object; with type 1 every method casts it to MusicService, so the pair must match
     * or the cast fails inside the callback.
     */
    public final Object target;

    /**
     * Stores the pair without checking it; the cast of target happens later, in each callback.
     */
    public SessionCallback(Object target, int type)
    {
        super();
        this.type = type;
        this.target = target;
    }

    // Custom queue actions sent by the UI.
    @Override
    public final void onCustomAction(String s, Bundle bundle) {
        // Only type 1 handles custom actions; a null action name also reaches the default and is
        // ignored.
        switch (type) {
            case 1:
                if (s != null) {
                    // Switching on the hash code narrows the candidates, and each case then
                    // confirms the exact string with equals, so an unknown action or a colliding
                    // hash breaks out and changes nothing.
                    switch (s.hashCode()) {
                        case -506203631:
                            if ((s.equals("com.braterio.karaoke.service.ACTION_REMOVE_QUEUE"))) {
                                // Removal requires a bundle; a null one fails here, before
                                // anything is launched.
                                Intrinsics.checkNotNull(bundle);
                                int[] intArray = bundle.getIntArray("INDEX");
                                // An absent or empty INDEX array is a no-op; otherwise removal
                                // runs as a coroutine in the service scope, so the queue may
                                // change after this method has returned.
                                if (intArray != null && !(intArray.length == 0)) {
                                    MusicService mainService = (MusicService) target;
                                    List indexes = ArraysKt.toList(intArray);
                                    BuildersKt.launch(mainService.getServiceScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RemoveSongsAction(indexes, mainService, null));
                                }
                                return;
                            }
                            break;
                        case -1194841961:
                            if ((s.equals("com.braterio.karaoke.service.ACTION_ITEM_CLICK"))) {
                                // Item clicks with no bundle or with an empty queue are ignored,
                                // so nothing is persisted or played.
                                if (bundle != null) {
                                    MusicService mainService = (MusicService) target;
                                    if (!mainService.queueItems.isEmpty()) {
                                        // Example with 5 queued songs: INDEX 3 plays song 3, INDEX
                                        // 5 plays song 0; a missing INDEX key reads as 0 and also
                                        // plays song 0.
                                        int index = bundle.getInt("INDEX");
                                        // A negative or out-of-range INDEX selects the first song.
                                        // The index and its path are persisted before e() starts
                                        // playback.
                                        mainService.currentSongIndex = index >= 0 && index < mainService.queueItems.size() ? bundle.getInt("INDEX") : 0;
                                        mainService.getKaraPreference().putCurSong(mainService.currentSongIndex);
                                        PrefsStore karaPreference = mainService.getKaraPreference();
                                        String path = mainService.queueItems.get(mainService.currentSongIndex).getPath();
                                        Intrinsics.checkNotNull(path);
                                        karaPreference.putString("Key_CurPlayingPath", path);
                                        onPlay();
                                    }
                                }
                                return;
                            }
                            break;
                        case 213156472:
                            if ((s.equals("com.braterio.karaoke.service.ACTION_INSERT_TO_QUEUE"))) {
                                if (bundle != null) {
                                    // From SDK 33 the model is read through the compat helper, and
                                    // older versions use getParcelable; either way a missing SONG
                                    // entry leaves the model null and no song is added.
                                    InsertQueueModel insertQueueModel = (InsertQueueModel) (Build.VERSION.SDK_INT >= 33 ? SdkCompat.getInsertQueueModel(bundle) : bundle.getParcelable("SONG"));
                                    if (insertQueueModel != null) {
                                        boolean isNext = insertQueueModel.isNext;
                                        Song song = insertQueueModel.song;
                                        // Not next: append to the end of both lists so each
                                        // metadata entry keeps the same index as its song.
                                        if ((!isNext)) {
                                            MusicService mainService = (MusicService) target;
                                            mainService.queueItems.add(song);
                                            mainService.metadataList.add(SongMapper.toMetadata(song));
                                        } else {
                                            MusicService mainService = (MusicService) target;
                                            int songIndex = mainService.currentSongIndex;
                                            ArrayList<MediaMetadataCompat> metadataList = mainService.metadataList;
                                            // With a valid cursor the song goes right after the
                                            // current one; example: cursor 2 in a 5-song queue
                                            // puts the new song at index 3 and shifts the old
                                            // songs 3 and 4 up by one.
                                            if (songIndex >= 0 && !mainService.queueItems.isEmpty()) {
                                                mainService.queueItems.add(mainService.currentSongIndex + 1, song);
                                                metadataList.add(mainService.currentSongIndex + 1, SongMapper.toMetadata(song));
                                            } else {
                                                mainService.currentSongIndex = 0;
                                                mainService.getKaraPreference().putCurSong(mainService.currentSongIndex);
                                                mainService.queueItems.add(song);
                                                metadataList.add(SongMapper.toMetadata(song));
                                            }
                                        }
                                    }
                                    // This check runs whether or not a model was read. When the
                                    // queue now holds exactly one song, that song is made current,
                                    // its path is persisted and playback starts. Inserting into a
                                    // longer queue never starts playback.
                                    MusicService mainService = (MusicService) target;
                                    if ((mainService.queueItems.size() == 1)) {
                                        mainService.currentSongIndex = 0;
                                        mainService.getKaraPreference().putCurSong(mainService.currentSongIndex);
                                        PrefsStore karaPreference = mainService.getKaraPreference();
                                        String path = mainService.queueItems.get(mainService.currentSongIndex).getPath();
                                        Intrinsics.checkNotNull(path);
                                        karaPreference.putString("Key_CurPlayingPath", path);
                                        onPlay();
                                    }
                                }
                                return;
                            }
                            break;
                        case 7025312:
                            if ((s.equals("com.braterio.karaoke.service.ACTION_SWAP_QUEUE"))) {
                                // Swapping requires a bundle; missing OLD_POS or NEW_POS keys read
                                // as 0.
                                Intrinsics.checkNotNull(bundle);
                                int oldPos = bundle.getInt("OLD_POS");
                                int newPos = bundle.getInt("NEW_POS");
                                // Move the item step by step so the songs in between shift by one.
                                if (oldPos < newPos) {
                                    // Moving toward the end: for oldPos 1 and newPos 4 the swaps
                                    // are (1,2), (2,3), (3,4), so the songs formerly at 2 to 4 end
                                    // at 1 to 3.
                                    int start = oldPos;
                                    while (true) {
                                        MusicService mainService = (MusicService) target;
                                        // Both lists get the same swap at each step, so metadata
                                        // stays at the index of its song.
                                        Collections.swap(mainService.queueItems, start, start + 1);
                                        Collections.swap(mainService.metadataList, start, start + 1);
                                        if (start == newPos - 1) {
                                            break;
                                        }
                                        start++;
                                    }
                                } else if (newPos + 1 <= oldPos) {
                                    // Moving toward the front mirrors the loop above: oldPos 4 and
                                    // newPos 1 swap (4,3), (3,2), (2,1). Equal positions match
                                    // neither branch and leave both lists unchanged.
                                    int start = oldPos;
                                    while (true) {
                                        MusicService mainService = (MusicService) target;
                                        Collections.swap(mainService.queueItems, start, start - 1);
                                        Collections.swap(mainService.metadataList, start, start - 1);
                                        if (start == newPos + 1) {
                                            break;
                                        }
                                        start--;
                                    }
                                }
                                // The cursor follows the song that was current. If that song was
                                // the moved item, the cursor takes newPos. If an item jumped from
                                // after it to at or before it, the index rises by one. If an item
                                // jumped from before it to at or after it, the index falls by one.
                                // Example: cursor 3, move 1 to 4, cursor becomes 2.
                                MusicService mainService = (MusicService) target;
                                int songIndex = mainService.currentSongIndex;
                                if ((oldPos == songIndex)) {
                                    mainService.currentSongIndex = newPos;
                                    mainService.getKaraPreference().putCurSong(mainService.currentSongIndex);
                                } else if (oldPos > songIndex) {
                                    if ((newPos <= songIndex)) {
                                        mainService.currentSongIndex = songIndex + 1;
                                        mainService.getKaraPreference().putCurSong(mainService.currentSongIndex);
                                    }
                                } else {
                                    songIndex = mainService.currentSongIndex;
                                    if ((newPos >= songIndex)) {
                                        mainService.currentSongIndex = songIndex - 1;
                                        mainService.getKaraPreference().putCurSong(mainService.currentSongIndex);
                                    }
                                }
                                return;
                            }
                            break;
                        case 1372009565:
                            if ((s.equals("com.braterio.karaoke.service.ACTION_INIT_QUEUE"))) {
                                MusicService mainService = (MusicService) target;
                                // The session's current playback state decides between refreshing
                                // in place and preparing afresh; a null session fails fast here.
                                MediaSessionCompat mt = mainService.mediaSession;
                                Intrinsics.checkNotNull(mt);
                                PlaybackStateCompat pst = mt.getController().getPlaybackState();
                                // The non-short-circuit & evaluates both sides. Only when a
                                // playback state exists, it is paused and the current index is
                                // within the queue does the session get refreshed in place.
                                // Otherwise f() republishes from the start.
                                if ((pst != null) && ((pst.getState() == PlaybackStateCompat.STATE_PAUSED) & (mainService.queueItems.size() > mainService.currentSongIndex))) {
                                    // The paused position is stored first. Then the current
                                    // entry's metadata is rebuilt with the player's duration and
                                    // written back into metadataList, so later reads of that entry
                                    // carry the duration.
                                    mainService.getKaraPreference().putTimePos((int) mainService.playbackManager.getCurrentPosition());
                                    MediaMetadataCompat metadata = mainService.buildMetadataAt(mainService.currentSongIndex);
                                    SongPlayerService songPlayerService = mainService.playbackManager;
                                    Intrinsics.checkNotNull(songPlayerService);
                                    AudioPlayer ap = songPlayerService.audioPlayer;
                                    // An uninitialized player throws here, after the position was
                                    // stored but before metadataList or the session is touched.
                                    if (ap == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("mAudioPlayer");
                                        throw null;
                                    }
                                    MediaMetadataCompat withDuration = mainService.withDuration(metadata, ap.getDuration());
                                    mainService.metadataList.set(mainService.currentSongIndex, withDuration);
                                    MediaSessionCompat mt1 = mainService.mediaSession;
                                    Intrinsics.checkNotNull(mt1);
                                    // The existing paused state is republished unchanged, followed
                                    // by the metadata with duration, so the player is not
                                    // restarted.
                                    mt1.setPlaybackState(pst);
                                    MediaSessionCompat mt2 = mainService.mediaSession;
                                    Intrinsics.checkNotNull(mt2);
                                    mt2.setMetadata(withDuration);
                                    return;
                                }
                                // Every other case goes through onPrepare, which resets the stored
                                // position to 0: no state, a state other than paused, or a cursor
                                // past the end of the queue.
                                onPrepare();
                                return;
                            }
                        default:
                            return;
                    }
                }
            default:
                return;
        }
    }

    @Override
    public final void onPause() {
        switch (type) {
            case 1:
                MusicService mainService = (MusicService) target;
                // Stores the current position in preferences, then releases the player through its
                // focus controller; unlike onStop, the session is not deactivated here.
                mainService.getKaraPreference().putTimePos((int) mainService.playbackManager.getCurrentPosition());
                AudioFocusController songPlayerService = mainService.playbackManager;
                Intrinsics.checkNotNull(songPlayerService);
                songPlayerService.release();
            default:
                return;
        }
    }

    @Override
    public final void onPlay() {
        switch (type) {
            case 1:
                MusicService mainService = (MusicService) target;
                // With an empty queue, a play request becomes a stop of the player.
                if (!mainService.queueItems.isEmpty()) {
                    int songIndex = mainService.currentSongIndex;
                    // A stale cursor is clamped to the first song and persisted with that song's
                    // path; example: cursor 6 in a 4-song queue becomes 0.
                    if (!(0 <= songIndex && songIndex < mainService.queueItems.size())) {
                        mainService.currentSongIndex = 0;
                        mainService.getKaraPreference().putCurSong(mainService.currentSongIndex);
                        PrefsStore karaPreference = mainService.getKaraPreference();
                        String path = mainService.queueItems.get(mainService.currentSongIndex).getPath();
                        Intrinsics.checkNotNull(path);
                        karaPreference.putString("Key_CurPlayingPath", path);
                    }
                    // Playback starts only when metadata exists. artBitmap is cleared, then
                    // onPrepare publishes metadata and activates the session, and only after that
                    // does playSong start the current queue item.
                    if ((!mainService.metadataList.isEmpty())) {
                        mainService.artBitmap = null;
                        onPrepare();
                        SongPlayerService songPlayerService = mainService.playbackManager;
                        Intrinsics.checkNotNull(songPlayerService);
                        songPlayerService.playSong(mainService.queueItems.get(mainService.currentSongIndex));
                    }
                } else {
                    AudioFocusController songPlayerService = mainService.playbackManager;
                    Intrinsics.checkNotNull(songPlayerService);
                    songPlayerService.stopPlayback();
                }
            default:
                return;
        }
    }

    @Override
    public final void onPrepare() {
        switch (type) {
            case 1:
                MusicService mainService = (MusicService) target;
                // Nothing is prepared for an empty queue, and the session stays as it was.
                if (!mainService.queueItems.isEmpty()) {
                    int songIndex = mainService.currentSongIndex;
                    if (!(0 <= songIndex && songIndex < mainService.queueItems.size())) {
                        mainService.currentSongIndex = 0;
                        mainService.getKaraPreference().putCurSong(mainService.currentSongIndex);
                        PrefsStore karaPreference = mainService.getKaraPreference();
                        String path = mainService.queueItems.get(mainService.currentSongIndex).getPath();
                        Intrinsics.checkNotNull(path);
                        karaPreference.putString("Key_CurPlayingPath", path);
                    }
                    // Each prepare resets the stored position to 0 and publishes metadata for the
                    // cursor. The session is activated only if it is inactive, and the worker
                    // runnable is posted to the worker handler on every call.
                    if ((mainService.currentSongIndex >= 0) && (mainService.metadataList.size() > 0)) {
                        mainService.getKaraPreference().putTimePos(0);
                        MediaMetadataCompat metadata = mainService.buildMetadataAt(mainService.currentSongIndex);
                        MediaSessionCompat mt = mainService.mediaSession;
                        Intrinsics.checkNotNull(mt);
                        mt.setMetadata(metadata);
                        MediaSessionCompat mt1 = mainService.mediaSession;
                        Intrinsics.checkNotNull(mt1);
                        if ((!mt1.isActive())) {
                            MediaSessionCompat mt2 = mainService.mediaSession;
                            Intrinsics.checkNotNull(mt2);
                            mt2.setActive(true);
                        }
                        mainService.workerHandler.post(mainService.workerRunnable);
                    }
                }
            default:
                return;
        }
    }

    @Override
    public final void onStop() {
        switch (type) {
            case 1:
                MusicService mainService = (MusicService) target;
                // Unlike pause, stop resets the stored position to 0, stops the player and
                // deactivates the session.
                mainService.getKaraPreference().putTimePos(0);
                AudioFocusController songPlayerService = mainService.playbackManager;
                Intrinsics.checkNotNull(songPlayerService);
                songPlayerService.stopPlayback();
                MediaSessionCompat mt = mainService.mediaSession;
                Intrinsics.checkNotNull(mt);
                mt.setActive(false);
            default:
                return;
        }
    }

    // The seek bar's position: the player seeks and the session gets the new position.
    @Override
    public final void onSeekTo(long pos) {
        if (type == 1) {
            SongPlayerService songPlayerService = ((MusicService) target).playbackManager;
            Intrinsics.checkNotNull(songPlayerService);
            songPlayerService.seekTo(pos);
        }
    }

    // Within the first 5 seconds go to the previous song, otherwise restart the current one.
    @Override
    public final void onSkipToPrevious() {
        switch (type) {
            case 1:
                MusicService mainService = (MusicService) target;
                if (mainService.queueItems.size() > 0) {
                    SongPlayerService songPlayerService = mainService.playbackManager;
                    Intrinsics.checkNotNull(songPlayerService);
                    if (songPlayerService.getCurrentPosition() < 5000) {
                        if (mainService.getKaraPreference().isShuffle()) {
                            // In shuffle mode a single song stays at 0. Otherwise draws repeat
                            // until the index differs from the cursor, which ends only because the
                            // queue holds more than one song here.
                            if ((mainService.queueItems.size() == 1)) {
                                mainService.currentSongIndex = 0;
                            } else {
                                Random random = new Random();
                                int songIndex;
                                do {
                                    songIndex = random.nextInt(mainService.queueItems.size());
                                } while (songIndex == mainService.currentSongIndex);
                                mainService.currentSongIndex = songIndex;
                            }
                            onPlay();
                        } else {
                            // Without shuffle the cursor steps back and wraps: cursor 0 in a
                            // 4-song queue becomes 3, and cursor 2 becomes 1.
                            int currentSongIndex = mainService.currentSongIndex;
                            int songIndex;
                            if (currentSongIndex <= 0) {
                                songIndex = mainService.queueItems.size();
                                mainService.currentSongIndex = songIndex - 1;
                            } else {
                                songIndex = currentSongIndex;
                                mainService.currentSongIndex = songIndex - 1;
                            }
                            // A single song is replayed through the session's transport controls,
                            // with metadata, a seek to 0 and play, instead of going through
                            // onPlay.
                            if ((mainService.queueItems.size() == 1)) {
                                MediaMetadataCompat metadata = mainService.buildMetadataAt(mainService.currentSongIndex);
                                MediaSessionCompat mt = mainService.mediaSession;
                                Intrinsics.checkNotNull(mt);
                                mt.setMetadata(metadata);
                                MediaSessionCompat mt1 = mainService.mediaSession;
                                Intrinsics.checkNotNull(mt1);
                                mt1.getController().getTransportControls().seekTo(0L);
                                MediaSessionCompat mt2 = mainService.mediaSession;
                                Intrinsics.checkNotNull(mt2);
                                mt2.getController().getTransportControls().play();
                            } else {
                                onPlay();
                            }
                        }
                        // Here the new index and path are persisted after playback was requested,
                        // whereas onSkipToNext persists them first.
                        mainService.getKaraPreference().putCurSong(mainService.currentSongIndex);
                        PrefsStore karaPreference = mainService.getKaraPreference();
                        String path = mainService.queueItems.get(mainService.currentSongIndex).getPath();
                        Intrinsics.checkNotNull(path);
                        karaPreference.putString("Key_CurPlayingPath", path);
                    } else {
                        // Past the first 5 seconds only the player seeks to 0; the cursor and the
                        // persisted song stay unchanged.
                        SongPlayerService songPlayerService2 = mainService.playbackManager;
                        Intrinsics.checkNotNull(songPlayerService2);
                        songPlayerService2.seekTo(0);
                    }
                } else {
                    // An empty queue sends stop through the session's transport controls instead
                    // of moving the cursor.
                    MediaSessionCompat mt = mainService.mediaSession;
                    Intrinsics.checkNotNull(mt);
                    mt.getController().getTransportControls().stop();
                }
            default:
                return;
        }
    }

    @Override
    public final void onSkipToNext() {
        switch (type) {
            case 1:
                MusicService mainService = (MusicService) target;
                if (mainService.queueItems.size() > 0) {
                    // Shuffle uses the same draw as onSkipToPrevious: a random index other than
                    // the cursor, or 0 for a single song.
                    if (mainService.getKaraPreference().isShuffle()) {
                        if ((mainService.queueItems.size() == 1)) {
                            mainService.currentSongIndex = 0;
                        } else {
                            Random random = new Random();
                            int songIndex;
                            do {
                                songIndex = random.nextInt(mainService.queueItems.size());
                            } while (songIndex == mainService.currentSongIndex);
                            mainService.currentSongIndex = songIndex;
                        }
                        // The chosen index and its path are persisted before onPlay, so onPlay
                        // starts the song that was just stored.
                        mainService.getKaraPreference().putCurSong(mainService.currentSongIndex);
                        PrefsStore karaPreference = mainService.getKaraPreference();
                        String path = mainService.queueItems.get(mainService.currentSongIndex).getPath();
                        Intrinsics.checkNotNull(path);
                        karaPreference.putString("Key_CurPlayingPath", path);
                        onPlay();
                    } else {
                        // Without shuffle the cursor advances and wraps through the modulus:
                        // cursor 3 in a 4-song queue becomes 0, and cursor 1 becomes 2.
                        int currentSongIndex = mainService.currentSongIndex;
                        int songIndex = currentSongIndex + 1;
                        mainService.currentSongIndex = songIndex;
                        mainService.currentSongIndex = songIndex % mainService.queueItems.size();
                        if (mainService.currentSongIndex >= mainService.queueItems.size()) {
                            mainService.currentSongIndex = mainService.queueItems.size() - 1;
                        }
                        mainService.getKaraPreference().putCurSong(mainService.currentSongIndex);
                        PrefsStore karaPreference = mainService.getKaraPreference();
                        String path = mainService.queueItems.get(mainService.currentSongIndex).getPath();
                        Intrinsics.checkNotNull(path);
                        karaPreference.putString("Key_CurPlayingPath", path);
                        // With one song the wrap always lands on 0, so that song is restarted
                        // through the transport controls (metadata, seek to 0, play) instead of
                        // onPlay.
                        if ((mainService.queueItems.size() == 1)) {
                            MediaMetadataCompat metadata = mainService.buildMetadataAt(mainService.currentSongIndex);
                            MediaSessionCompat mt = mainService.mediaSession;
                            Intrinsics.checkNotNull(mt);
                            mt.setMetadata(metadata);
                            MediaSessionCompat mt1 = mainService.mediaSession;
                            Intrinsics.checkNotNull(mt1);
                            mt1.getController().getTransportControls().seekTo(0L);
                            MediaSessionCompat mt2 = mainService.mediaSession;
                            Intrinsics.checkNotNull(mt2);
                            mt2.getController().getTransportControls().play();
                        } else {
                            onPlay();
                        }
                    }
                } else {
                    // An empty queue sends stop through the session's transport controls.
                    MediaSessionCompat mt = mainService.mediaSession;
                    Intrinsics.checkNotNull(mt);
                    mt.getController().getTransportControls().stop();
                }
            default:
                return;
        }
    }
}
