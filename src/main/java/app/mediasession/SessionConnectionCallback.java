package app.mediasession;

import android.content.Context;
import android.media.session.MediaSession;
import android.os.RemoteException;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.d_2;
import android.support.v4.media.f_2;
import android.support.v4.media.r_2;
import android.support.v4.media.session.MediaSessionCompat$Token;
import android.support.v4.media.session.PlaybackStateCompat;
import android.support.v4.media.session.j_2;
import android.support.v4.media.session.u_2;

import app.playback2.MediaBrowserHelper;

import sa.e_2;

/**
 * On connect, builds a controller from the browser's session token, replays the current metadata
 * and state, then hands the controller to the helper.
 */
public final class SessionConnectionCallback extends d_2 {

    public final MediaBrowserHelper holder;

    public SessionConnectionCallback(MediaBrowserHelper holder) {
        this.holder = holder;
    }

    @Override
    public final void a() {
        MediaBrowserHelper mediaBrowserHelper = this.holder;
        try {
            Context context = mediaBrowserHelper.context;
            MediaCallbackDispatcher mediaCallback = mediaBrowserHelper.controllerCallback;
            r_2 browser = mediaBrowserHelper.mediaBrowser;
            e_2.g(browser);
            f_2 browserImpl = browser.a;
            // The compat token is built once and cached in browserImpl.i. It stays null if the
            // session has no token.
            if (browserImpl.i == null) {
                MediaSession.Token sessionToken = browserImpl.b.getSessionToken();
                browserImpl.i = sessionToken != null ? new MediaSessionCompat$Token(sessionToken, null) : null;
            }
            (mediaBrowserHelper.controller = new u_2(context, browserImpl.i)).F(mediaCallback);
            u_2 controller = mediaBrowserHelper.controller;
            e_2.g(controller);
            // Null metadata or a null state is not forwarded.
            if (((j_2) controller.d).A() != null) {
                u_2 controller2 = mediaBrowserHelper.controller;
                e_2.g(controller2);
                MediaMetadataCompat metadata = ((j_2) controller2.d).A();
                e_2.g(metadata);
                mediaCallback.a(metadata);
            }
            u_2 controller3 = mediaBrowserHelper.controller;
            e_2.g(controller3);
            if (controller3.v() != null) {
                u_2 controller4 = mediaBrowserHelper.controller;
                e_2.g(controller4);
                PlaybackStateCompat state = controller4.v();
                e_2.g(state);
                mediaCallback.b(state);
            }
            u_2 controller5 = mediaBrowserHelper.controller;
            e_2.g(controller5);
            // Reached only if every step above succeeded. A failure after the controller is
            // assigned leaves it set without this call.
            mediaBrowserHelper.onControllerConnected(controller5);
        } catch (NullPointerException | RemoteException e) {
            // a failed controller setup is silently ignored
        }
    }
}
