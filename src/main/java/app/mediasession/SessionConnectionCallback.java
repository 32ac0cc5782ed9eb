/*
 * On connection, builds a MediaControllerCompat from the browser's session token, stores it in the
 * helper and registers the helper's controllerCallback on it. It then replays the controller's
 * current metadata and playback state into that callback, so listeners start from the present
 * state, and finally hands the controller to connectIfNeeded. A NullPointerException at any step,
 * including a failed non-null check, stops the remaining steps.
 */
package app.mediasession;

import android.content.Context;
import android.media.session.MediaSession;
import android.os.RemoteException;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import app.playback2.MediaBrowserHelper;

import kotlin.jvm.internal.Intrinsics;

public final class SessionConnectionCallback extends MediaBrowserCompat.ConnectionCallback {

    public final MediaBrowserHelper holder;

    public SessionConnectionCallback(MediaBrowserHelper holder) {
        this.holder = holder;
    }

    @Override
    public final void onConnected() {
        MediaBrowserHelper mediaBrowserHelper = this.holder;
        try {
            Context context = mediaBrowserHelper.context;
            MediaCallbackDispatcher mediaCallback = mediaBrowserHelper.controllerCallback;
            MediaBrowserCompat browser = mediaBrowserHelper.mediaBrowser;
            Intrinsics.checkNotNull(browser);
            (mediaBrowserHelper.controller = new MediaControllerCompat(context, browser.getSessionToken())).registerCallback(mediaCallback);
            MediaControllerCompat controller = mediaBrowserHelper.controller;
            Intrinsics.checkNotNull(controller);
            // Each value is replayed only when present, so no null reaches the callback from here.
            if (controller.getMetadata() != null) {
                MediaControllerCompat controller2 = mediaBrowserHelper.controller;
                Intrinsics.checkNotNull(controller2);
                MediaMetadataCompat metadata = controller2.getMetadata();
                Intrinsics.checkNotNull(metadata);
                mediaCallback.onMetadataChanged(metadata);
            }
            MediaControllerCompat controller3 = mediaBrowserHelper.controller;
            Intrinsics.checkNotNull(controller3);
            if (controller3.getPlaybackState() != null) {
                MediaControllerCompat controller4 = mediaBrowserHelper.controller;
                Intrinsics.checkNotNull(controller4);
                PlaybackStateCompat state = controller4.getPlaybackState();
                Intrinsics.checkNotNull(state);
                mediaCallback.onPlaybackStateChanged(state);
            }
            MediaControllerCompat controller5 = mediaBrowserHelper.controller;
            Intrinsics.checkNotNull(controller5);
            // Called last, after the initial metadata and state have been delivered.
            mediaBrowserHelper.connectIfNeeded(controller5);
        } catch (NullPointerException e) {
            // a failed controller setup is silently ignored
        }
    }
}
