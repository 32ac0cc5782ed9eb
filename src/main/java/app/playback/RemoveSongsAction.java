/*
 * Coroutine body that deletes queue positions from queueItems and metadataList together, keeping
 * the two lists parallel, and then restores a valid current song. It looks for the song whose path
 * matches the saved current-playing path. If one is found, the index and stored path are updated
 * and that song's metadata is republished. Otherwise the old index is clamped into range and
 * saved, and mainRunnable is posted after 500 ms. When nothing remains, the index becomes -1; if a
 * session exists, it is cleared and stopped, an EmptyQueueMessage is posted and the player is
 * given no song. The work runs synchronously without suspending.
 */
package app.playback;

import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;

import app.audio.SongPlayerService;
import app.prefs.PrefsStore;

import com.braterio.karaoke.model.local.Song;
import com.braterio.karaoke.service.MusicService;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import org.greenrobot.eventbus.EventBus;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import ce.EmptyQueueMessage;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ResultKt;

import util.UnitObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Removes the given queue positions, then re-selects the song that was playing,
 * or clears the session when the queue became empty.
 */
public final class RemoveSongsAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Each position refers to the queue as it stands at that step of the loop, not to the original
     * queue.
     */
    public final List indicesToRemove;
    public final MusicService service;

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming result is a failure, before any list is touched.
        ResultKt.throwOnFailure(result);
        Iterator iterator = indicesToRemove.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            int position = ((Number) iterator.next()).intValue();
            // Each removal shifts later items down, so positions are applied in list order against
            // the shrinking queue: removing [1, 3] from five songs drops original items 1 and 4. A
            // position at or past the current size is skipped.
            if (position < service.queueItems.size()) {
                service.queueItems.remove(position);
                service.metadataList.remove(position);
            }
        }
        int index = -1;
        if (!service.queueItems.isEmpty()) {
            int songIndex = 0;
            for (Song song : (ArrayList<Song>) service.queueItems) {
                // The saved path is re-read from preferences for each song, and the first match
                // wins, so with duplicate paths the earliest copy becomes current.
                if (Intrinsics.areEqual(song.getPath(), PrefsStore.getString2(service.getKaraPreference(), "Key_CurPlayingPath"))) {
                    index = songIndex;
                    break;
                }
                songIndex++;
            }
            if (index >= 0) {
                service.currentSongIndex = index;
                service.getKaraPreference().putCurSong(service.currentSongIndex);
                PrefsStore karaPreference = service.getKaraPreference();
                String path = ((Song) service.queueItems.get(service.currentSongIndex)).getPath();
                Intrinsics.checkNotNull(path);
                karaPreference.putString("Key_CurPlayingPath", path);
                MediaSessionCompat mediaSession = service.mediaSession;
                Intrinsics.checkNotNull(mediaSession);
                mediaSession.setMetadata((MediaMetadataCompat) service.metadataList.get(service.currentSongIndex));
            } else {
                // When the playing song was removed, the old index stays unless it is now past the
                // end, in which case it moves to the last song: index 4 in a queue shrunk to three
                // songs becomes 2.
                service.currentSongIndex = service.currentSongIndex > service.queueItems.size() + -1 ? service.queueItems.size() - 1 : service.currentSongIndex;
                service.getKaraPreference().putCurSong(service.currentSongIndex);
                PrefsStore karaPreference = service.getKaraPreference();
                String path = ((Song) service.queueItems.get(service.currentSongIndex)).getPath();
                Intrinsics.checkNotNull(path);
                karaPreference.putString("Key_CurPlayingPath", path);
                // This branch publishes no metadata itself; instead it posts mainRunnable on
                // mainHandler with a 500 ms delay.
                service.mainHandler.postDelayed(service.mainRunnable, 500L);
            }
        } else {
            // The index is reset even when there is no session; only the cleanup that follows
            // needs the session.
            service.currentSongIndex = -1;
            MediaSessionCompat mediaSession = service.mediaSession;
            if (mediaSession != null) {
                mediaSession.setMetadata(null);
                mediaSession = service.mediaSession;
                Intrinsics.checkNotNull(mediaSession);
                mediaSession.getController().getTransportControls().seekTo(0L);
                mediaSession = service.mediaSession;
                Intrinsics.checkNotNull(mediaSession);
                mediaSession.getController().getTransportControls().stop();
                EventBus.getDefault().post(new EmptyQueueMessage());
                SongPlayerService songPlayerService = service.playbackManager;
                Intrinsics.checkNotNull(songPlayerService);
                songPlayerService.playSong(null);
            }
        }
        return UnitObject.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Builds a fresh instance bound to the continuation and runs its body at once with Unit as
        // the prior result; since the body never suspends, Unit is returned directly.
        RemoveSongsAction action = (RemoveSongsAction) create((CoroutineScope) scope, (Continuation) continuation);
        UnitObject unit = UnitObject.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    public RemoveSongsAction(List list, MusicService musicService, Continuation continuation) {
        // Arity 2 matches Function2's scope and continuation parameters.
        super(2, continuation);
        this.indicesToRemove = list;
        this.service = musicService;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Passes the captured indices and service to a new instance, so each invocation works on
        // its own object.
        return new RemoveSongsAction(this.indicesToRemove, this.service, continuation);
    }
}
