/*
 * Holds the browser connection to MusicService and that session's controller for a
 * PlaybackActivity host. The host's onStart creates mediaBrowser with connectionCallback and
 * connects it. Its onStop unregisters controllerCallback and clears these references, and
 * pendingCallbacks collects callbacks the host adds. connectIfNeeded stores the new controller on
 * the host and decides from the saved song and the playback state whether to subscribe to the
 * browser root with a QueueChildrenCallback. subscribeToRoot subscribes only while the browser is
 * connected.
 */
package app.playback2;

import android.content.Context;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.text.TextUtils;

import app.mediasession.MediaCallbackDispatcher;
import app.mediasession.SessionConnectionCallback;

import com.braterio.karaoke.service.MusicService;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class MediaBrowserHelper {
    public MediaBrowserCompat mediaBrowser;
    public MediaControllerCompat controller;
    public final PlaybackActivity host;
    public final Context context;
    public final Class serviceClass;
    public final ArrayList pendingCallbacks;
    public final SessionConnectionCallback connectionCallback;
    public final MediaCallbackDispatcher controllerCallback;

    public MediaBrowserHelper(PlaybackActivity host, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.host = host;
        this.context = context;
        this.serviceClass = MusicService.class;
        this.pendingCallbacks = new ArrayList<>();
        this.connectionCallback = new SessionConnectionCallback(this);
        this.controllerCallback = new MediaCallbackDispatcher(this, 0);
    }

    /**
     * Returns null while no controller is set, so callers must check it, as ItemClickCallback does
     * with checkNotNull.
     */
    public final MediaControllerCompat.TransportControls getTransportControls() {
        MediaControllerCompat mediaControllerCompat = this.controller;
        if (mediaControllerCompat != null) {
            return mediaControllerCompat.getTransportControls();
        }
        return null;
    }

    public final void connectIfNeeded(MediaControllerCompat newController) {
        PlaybackActivity playbackActivity = this.host;
        playbackActivity.mediaController = newController;
        int currentSong = playbackActivity.getKaraPreference().getInt2(0, "Key_CurSong");
        // With a saved song and no playback state yet the queue is initialised; otherwise only when idle.
        subscribe: {
            // Trace: a saved song of 2 with no playback state breaks out and subscribes. A saved
            // song of -1 with no state returns. With any saved song and state 2 it subscribes, and
            // with state 3 or 6 (playing or buffering) it returns.
            if (currentSong >= 0) {
                MediaControllerCompat current = playbackActivity.mediaController;
                if ((current != null ? current.getPlaybackState() : null) == null) {
                    break subscribe;
                }
            }
            MediaControllerCompat current = playbackActivity.mediaController;
            // current is the controller just stored from newController, so its null check also
            // guards the newController.getPlaybackState() calls.
            if ((current != null ? current.getPlaybackState() : null) == null || newController.getPlaybackState().getState() == 3 || newController.getPlaybackState().getState() == 6) {
                return;
            }
        }
        playbackActivity.getMMediaBrowserHelper().subscribeToRoot(new QueueChildrenCallback(playbackActivity));
    }

    public final void subscribeToRoot(MediaBrowserCompat.SubscriptionCallback callback) {
        MediaBrowserCompat browser = this.mediaBrowser;
        // Throws when no browser exists, as before the host's onStart has run.
        Intrinsics.checkNotNull(browser);
        // While not connected the request is dropped and is not retried later.
        if (browser.isConnected()) {
            MediaBrowserCompat mediaBrowserCompat = this.mediaBrowser;
            Intrinsics.checkNotNull(mediaBrowserCompat);
            MediaBrowserCompat rootBrowser = this.mediaBrowser;
            Intrinsics.checkNotNull(rootBrowser);
            // The root is read only after the connection check above.
            String parentId = rootBrowser.getRoot();
            if (TextUtils.isEmpty(parentId)) {
                throw new IllegalArgumentException("parentId is empty");
            }
            mediaBrowserCompat.subscribe(parentId, callback);
        }
    }
}
