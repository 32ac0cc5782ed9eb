/*
 * Reacts to the root subscription opened by MediaBrowserHelper.connectIfNeeded. Once the root's
 * children arrive, it asks the service to initialise its queue through the host's controller, then
 * launches a refresh of the main view model. The controller is read from the helper when the
 * callback fires, so a controller cleared in onStop meanwhile means no command goes out.
 */
package app.playback2;

import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.MediaControllerCompat;

import com.braterio.karaoke.ui.activity.main.MainActivity;
import com.braterio.karaoke.ui.activity.main.MainViewModel;

import java.util.ArrayList;

import androidx.lifecycle.ViewModelKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class QueueChildrenCallback extends MediaBrowserCompat.SubscriptionCallback {
    public final PlaybackActivity host;

    public QueueChildrenCallback(PlaybackActivity host) {
        super();
        this.host = host;
    }

    /**
     * The children are not used. ACTION_INIT_QUEUE is sent only when a controller exists, but the
     * refresh runs either way. The host must be a MainActivity, or the cast throws
     * ClassCastException.
     */
    @Override
    public final void onChildrenLoaded(String parentId, java.util.List children) {
        Intrinsics.checkNotNullParameter(parentId, "parentId");
        Intrinsics.checkNotNullParameter(children, "children");
        PlaybackActivity host = this.host;
        // While the helper holds no controller this is null, so the check below skips the command
        // instead of failing as ItemClickCallback does.
        MediaControllerCompat.TransportControls transportControls = host.getMMediaBrowserHelper().getTransportControls();
        if (transportControls != null) {
            transportControls.sendCustomAction("com.braterio.karaoke.service.ACTION_INIT_QUEUE", (Bundle) null);
        }
        MainViewModel viewModel = ((MainActivity) host).getViewModel();
        // The refresh runs in viewModelScope, so clearing the view model cancels it.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ViewModelRefreshLambda(viewModel, null));
    }
}
