/*
 * Routes media controller callbacks by kind. Kind 0 relays metadata and playback-state changes to
 * every callback in a MediaBrowserHelper's pendingCallbacks list. Other kinds update MainActivity:
 * its view model, both seek bars, a progress animation, an EventBus message and the queue list.
 * SessionConnectionCallback registers the helper's controllerCallback on a new controller and
 * calls both methods once with the controller's current values. The activity path needs the
 * activity's binding and queueAdapter initialized, or an UninitializedPropertyAccessException is
 * thrown.
 */
package app.mediasession;

import android.animation.ValueAnimator;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.view.animation.LinearInterpolator;

import app.databinding.MainBinding;
import app.prefs.PrefsStore;
import ce.PlayBackStateMessage;
import app.playback2.MediaBrowserHelper;
import app.playback2.PlaybackActivity;
import app.queue.QueueAdapter;

import com.braterio.karaoke.ui.activity.main.MainActivity;

import org.greenrobot.eventbus.EventBus;

import kotlin.jvm.internal.Intrinsics;

// kind 0 forwards to the helper's callbacks, any other kind updates the main activity
public final class MediaCallbackDispatcher extends MediaControllerCompat.Callback {

    /**
     * A MediaBrowserHelper for kind 0; otherwise a PlaybackActivity that must also be a
     * MainActivity, or the cast throws.
     */
    public final Object target;
    public final int kind;

    public MediaCallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onMetadataChanged(MediaMetadataCompat metadata) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                MediaBrowserHelper mediaBrowserHelper = (MediaBrowserHelper) target;
                // Null metadata is not relayed, while a null playback state below is still passed
                // on to each callback.
                for (MediaControllerCompat.Callback pendingCallback : (Iterable<MediaControllerCompat.Callback>) mediaBrowserHelper.pendingCallbacks) {
                    Intrinsics.checkNotNullParameter(pendingCallback, "callback");
                    if (metadata != null) {
                        pendingCallback.onMetadataChanged(metadata);
                    }
                }
                return;
            default:
                PlaybackActivity playbackActivity = (PlaybackActivity) target;
                MainActivity mainActivity = (MainActivity) playbackActivity;
                mainActivity.getViewModel().updateMetadata(metadata);
                // Duration in milliseconds, narrowed to int; null metadata gives 0, so both bars
                // get a max of 0.
                int duration = metadata != null ? (int) metadata.getLong("android.media.metadata.DURATION") : 0;
                MainBinding binding = mainActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Progress comes from the saved Key_Time_Pos preference (default 0) rather than
                // from the metadata, and both bars receive the same values.
                binding.seekBar.setProgress(mainActivity.getKaraPreference().getInt2(0, "Key_Time_Pos"));
                MainBinding binding2 = mainActivity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding2.seekBarSecBack.setProgress(mainActivity.getKaraPreference().getInt2(0, "Key_Time_Pos"));
                MainBinding binding3 = mainActivity.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding3.seekBar.setMax(duration);
                MainBinding binding4 = mainActivity.binding;
                if (binding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding4.seekBarSecBack.setMax(duration);
                if (metadata != null) {
                    playbackActivity.getClass();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onPlaybackStateChanged(PlaybackStateCompat state) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                MediaBrowserHelper mediaBrowserHelper = (MediaBrowserHelper) target;
                for (MediaControllerCompat.Callback pendingCallback : (Iterable<MediaControllerCompat.Callback>) mediaBrowserHelper.pendingCallbacks) {
                    Intrinsics.checkNotNullParameter(pendingCallback, "callback");
                    pendingCallback.onPlaybackStateChanged(state);
                }
                return;
            default:
                PlaybackActivity playbackActivity = (PlaybackActivity) target;
                MainActivity mainActivity = (MainActivity) playbackActivity;
                // The view model receives the new state before any view is touched.
                mainActivity.getViewModel().playbackStateLiveData.setValue(state);
                // Cancels and clears any running animator so only one animation drives the bars at
                // a time.
                ValueAnimator valueAnimator = mainActivity.progressAnimator;
                if (valueAnimator != null) {
                    valueAnimator.cancel();
                    mainActivity.progressAnimator = null;
                }
                // Position comes from the state, falling back to the saved Key_Time_Pos when it is
                // 0 or less. For example, a state position of 0 with a saved 45000 puts both bars
                // at 45000.
                int i = state != null ? (int) state.getPosition() : 0;
                if (i <= 0 && mainActivity.getKaraPreference().getInt2(0, "Key_Time_Pos") > 0) {
                    i = mainActivity.getKaraPreference().getInt2(0, "Key_Time_Pos");
                }
                MainBinding binding = mainActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.seekBar.setProgress(i);
                MainBinding binding2 = mainActivity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding2.seekBarSecBack.setProgress(i);
                // while playing, animate the progress up to the end at the playback speed
                if (state != null && state.getState() == 3) {
                    MainBinding binding3 = mainActivity.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // State 3 is PlaybackStateCompat.STATE_PLAYING. The remaining milliseconds are
                    // scaled by playback speed, so max 200000, i 50000 and speed 1.5 give 100000.
                    int remaining = (int) ((binding3.seekBar.getMax() - i) / state.getPlaybackSpeed());
                    // The raw state position must be non-negative, and a bar already at its max
                    // (remaining 0) starts no animation.
                    if (state.getPosition() >= 0 && remaining > 0) {
                        MainBinding binding4 = mainActivity.binding;
                        if (binding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Runs linearly from i to the bar's max over the remaining time; the
                        // activity is the update listener that receives each value.
                        ValueAnimator animator = ValueAnimator.ofInt(i, binding4.seekBar.getMax()).setDuration(remaining);
                        mainActivity.progressAnimator = animator;
                        Intrinsics.checkNotNull(animator);
                        animator.setInterpolator(new LinearInterpolator());
                        ValueAnimator valueAnimator2 = mainActivity.progressAnimator;
                        Intrinsics.checkNotNull(valueAnimator2);
                        valueAnimator2.addUpdateListener(mainActivity);
                        ValueAnimator valueAnimator3 = mainActivity.progressAnimator;
                        Intrinsics.checkNotNull(valueAnimator3);
                        valueAnimator3.start();
                    }
                }
                // Posted for every state change, including a null one, after the bars are updated.
                EventBus.getDefault().post(new PlayBackStateMessage(state));
                QueueAdapter queueAdapter = mainActivity.queueAdapter;
                if (queueAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("queueAdapter");
                    throw null;
                }
                // The queue list is refreshed from the view model on every playback-state change.
                queueAdapter.updateItems(mainActivity.getViewModel().queueItems);
                playbackActivity.getClass();
                return;
        }
    }
}
