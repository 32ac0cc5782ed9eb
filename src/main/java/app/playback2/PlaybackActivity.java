/*
 * Base activity that owns a MediaBrowserHelper and ties its connection to the lifecycle. onCreate
 * creates the helper and adds a MediaCallbackDispatcher to its pendingCallbacks. onStart creates a
 * browser for the service and connects it when none exists. onStop unregisters the controller
 * callback, disconnects a connected browser and sends a null playback state to every pending
 * callback. karaPreference is not assigned here, and both getters throw while their field is
 * unset.
 */
package app.playback2;

import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Log;

import app.prefs.PrefsStore;

import app.mediasession.MediaCallbackDispatcher;
import app.mediasession.SessionConnectionCallback;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.internal.Intrinsics;

public abstract class PlaybackActivity extends InjectableActivity {
    public PrefsStore karaPreference;
    public MediaControllerCompat mediaController;
    public MediaBrowserHelper mMediaBrowserHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come first: getMMediaBrowserHelper throws until this field is assigned.
        mMediaBrowserHelper = new MediaBrowserHelper(this, this);
        MediaBrowserHelper helper = getMMediaBrowserHelper();
        MediaCallbackDispatcher dispatcher = new MediaCallbackDispatcher(this, 1);
        helper.pendingCallbacks.add(dispatcher);
        MediaControllerCompat controller = helper.controller;
        if (controller != null) {
            MediaMetadataCompat metadata = controller.getMetadata();
            if (metadata != null) {
                dispatcher.onMetadataChanged(metadata);
            }
            MediaControllerCompat current = helper.controller;
            Intrinsics.checkNotNull(current);
            PlaybackStateCompat state = current.getPlaybackState();
            if (state != null) {
                dispatcher.onPlaybackStateChanged(state);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        MediaBrowserHelper helper = getMMediaBrowserHelper();
        // A non-null browser is connected or still connecting, so a repeated onStart does not
        // create a second one.
        if (helper.mediaBrowser == null) {
            Context context = helper.context;
            Class serviceClass = helper.serviceClass;
            ComponentName name = new ComponentName(context, serviceClass);
            SessionConnectionCallback connectionCallback = helper.connectionCallback;
            // No root hints are passed, and connection results arrive at the helper's
            // connectionCallback.
            MediaBrowserCompat browser = helper.mediaBrowser = new MediaBrowserCompat(context, name, connectionCallback, null);
            Log.d("MediaBrowserCompat", "Connecting to a MediaBrowserService.");
            browser.connect();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        MediaBrowserHelper helper = getMMediaBrowserHelper();
        MediaControllerCompat controller = helper.controller;
        if (controller != null) {
            MediaControllerCompat.Callback callback = helper.controllerCallback;
            if (callback == null) {
                throw new IllegalArgumentException("callback must not be null");
            }
            controller.unregisterCallback(callback);
            // With the controller cleared, getTransportControls returns null until a later
            // connection sets one again.
            helper.controller = null;
        }
        MediaBrowserCompat browser = helper.mediaBrowser;
        // A browser that is still connecting is neither disconnected nor cleared, so the next
        // onStart keeps it instead of building another.
        if (browser != null && browser.isConnected()) {
            MediaBrowserCompat current = helper.mediaBrowser;
            Intrinsics.checkNotNull(current);
            current.disconnect();
            helper.mediaBrowser = null;
        }
        for (MediaControllerCompat.Callback pending : (ArrayList<MediaControllerCompat.Callback>) helper.pendingCallbacks) {
            Intrinsics.checkNotNullParameter(pending, "callback");
            // Each pending callback, including the dispatcher added in onCreate, gets a null
            // playback state on every stop.
            pending.onPlaybackStateChanged(null);
        }
    }

    /**
     * Throws UninitializedPropertyAccessException when read before karaPreference is assigned, for
     * example from connectIfNeeded.
     */
    public final PrefsStore getKaraPreference() {
        PrefsStore prefsStore = this.karaPreference;
        if (prefsStore == null) {
            Intrinsics.throwUninitializedPropertyAccessException("karaPreference");
            throw null;
        }
        return prefsStore;
    }

    public final MediaBrowserHelper getMMediaBrowserHelper() {
        MediaBrowserHelper mediaBrowserHelper = this.mMediaBrowserHelper;
        if (mediaBrowserHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mMediaBrowserHelper");
            throw null;
        }
        return mediaBrowserHelper;
    }
}
