/*
 * Acts on a media browser subscription result by starting playback or jumping to an item, then
 * refreshes the main screen's view model. An index of -1 asks the session to play unless it is
 * already playing or buffering. A non-negative index goes to the service as a custom item-click
 * action. Any other negative index sends nothing to the player. In each case a
 * ViewModelRefreshLambda is then launched in the MainViewModel's scope.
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

public final class ItemClickCallback extends MediaBrowserCompat.SubscriptionCallback {
    public final int itemIndex;
    public final PlaybackActivity host;

    /**
     * The MainActivity is stored as a PlaybackActivity host, and onChildrenLoaded casts it back to
     * MainActivity to reach its view model.
     */
    public ItemClickCallback(int itemIndex, MainActivity activity) {
        super();
        this.itemIndex = itemIndex;
        this.host = activity;
    }

    @Override
    public final void onChildrenLoaded(String parentId, java.util.List children) {
        Intrinsics.checkNotNullParameter(parentId, "parentId");
        Intrinsics.checkNotNullParameter(children, "children");
        PlaybackActivity playbackActivity = this.host;
        int i = this.itemIndex;
        if (i == -1) {
            // Index -1 starts playback unless it is already playing or buffering.
            MediaControllerCompat mediaControllerCompat = playbackActivity.getMMediaBrowserHelper().controller;
            // Throws NullPointerException when the helper's controller is null.
            Intrinsics.checkNotNull(mediaControllerCompat);
            MediaControllerCompat.TransportControls transportControls;
            // A null playback state means the session has reported no state yet, so play() is sent
            // straight away.
            if (mediaControllerCompat.getPlaybackState() != null) {
                MediaControllerCompat stateController = playbackActivity.getMMediaBrowserHelper().controller;
                Intrinsics.checkNotNull(stateController);
                // 3 is PlaybackStateCompat.STATE_PLAYING and 6 is STATE_BUFFERING, and either one
                // skips play(). For example, a paused session (state 2) does get play().
                if (stateController.getPlaybackState().getState() != 3) {
                    MediaControllerCompat bufferController = playbackActivity.getMMediaBrowserHelper().controller;
                    Intrinsics.checkNotNull(bufferController);
                    if (bufferController.getPlaybackState().getState() != 6) {
                        transportControls = playbackActivity.getMMediaBrowserHelper().getTransportControls();
                        Intrinsics.checkNotNull(transportControls);
                        transportControls.play();
                    }
                }
            } else {
                transportControls = playbackActivity.getMMediaBrowserHelper().getTransportControls();
                Intrinsics.checkNotNull(transportControls);
                transportControls.play();
            }
        } else if (i >= 0) {
            Bundle bundle = new Bundle();
            // The chosen position travels under the key INDEX, so a tap on item 4 sends INDEX=4.
            bundle.putInt("INDEX", i);
            MediaControllerCompat.TransportControls transportControls = playbackActivity.getMMediaBrowserHelper().getTransportControls();
            Intrinsics.checkNotNull(transportControls);
            transportControls.sendCustomAction("com.braterio.karaoke.service.ACTION_ITEM_CLICK", bundle);
        }
        MainViewModel viewModel = ((MainActivity) playbackActivity).getViewModel();
        // The refresh runs even when nothing was sent to the player, for example for an index of
        // -2.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ViewModelRefreshLambda(viewModel, null));
    }
}
