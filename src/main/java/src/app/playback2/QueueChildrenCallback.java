package app.playback2;

import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.MediaControllerCompat;

import com.braterio.karaoke.ui.activity.main.MainActivity;
import com.braterio.karaoke.ui.activity.main.MainViewModel;

import java.util.ArrayList;

import runtime.KotlinRuntime;
import scope.ScopeAccess;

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
    public final void a(String parentId, ArrayList children) {
        KotlinRuntime.checkNotNullParameter(parentId, "parentId");
        KotlinRuntime.checkNotNullParameter(children, "children");
        PlaybackActivity host = this.host;
        MediaControllerCompat.TransportControls transportControls = host.getMMediaBrowserHelper().getTransportControls();
        if (transportControls != null) {
            transportControls.d((Bundle) null, "com.braterio.karaoke.service.ACTION_INIT_QUEUE");
        }
        MainViewModel viewModel = ((MainActivity) host).getViewModel();
        KotlinRuntime.launch(ScopeAccess.viewModelScope(viewModel), 0, new ViewModelRefreshLambda(viewModel, null), 3);
    }
}
