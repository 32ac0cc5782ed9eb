/*
 * Dispatches messages to one of several owners chosen by an integer kind, casting target to that
 * owner's type for each kind. Kind 2 forwards dialog button clicks and dismiss requests. Kinds 6
 * to 10 react to message code 1001 by loading an ad or refreshing the song list highlight, and for
 * kinds 9 and 10 also to 1002. Kinds other than 1, 2 and 6 to 10 fall through the switch and do
 * nothing, and kind 1 ignores every message.
 */
package android.support.v4.media.session;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.LruCache;

import androidx.lifecycle.LiveData;

import app.queue.SongListAdapter;
import app.ui.mymusic.DetailMyMusicFragmentArgs;
import app.databinding.MainBinding;
import base.BaseFragment;
import app.music.MusicPageFragment;

import com.braterio.karaoke.ui.activity.main.MainActivity;
import com.braterio.karaoke.ui.screen.home.chart.detail.DetailSoundFragment;
import com.braterio.karaoke.ui.screen.home.profile.detail.DetailMyMusicFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A Handler whose behaviour is chosen by kind. The owner in target is cast to a different type for
 * each kind, so kind and target must always be set together.
 */
public final class KindHandler extends Handler {
    // selects which kind of owner target holds and how messages are handled
    public final int kind;
    /**
     * Holds the owner for kinds 6 to 10 and a WeakReference to the dialog for kind 2, so a
     * mismatched kind fails with a ClassCastException when a handled message arrives.
     */
    public final Object target;

    /**
     * Binds the handler to the given looper. This gives the same result as the constructor that
     * takes the looper first.
     */
    public KindHandler(Object target, Looper looper, int kind) {
        super(looper);
        this.kind = kind;
        this.target = target;
    }

    /**
     * Uses the plain Handler constructor, which binds to the calling thread's looper, so it must
     * be called on a thread that has one.
     */
    public KindHandler(DialogInterface parent) {
        super();
        this.kind = 2;
        // The dialog is held weakly so that pending messages do not keep it alive.
        this.target = new WeakReference<DialogInterface>(parent);
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (kind) {
            case 1: {
                return;
            }
            case 2: {
                // For a button code, msg.obj must be an OnClickListener. If the dialog has already
                // been collected, the listener receives null as the dialog.
                switch (msg.what) {
                    case DialogInterface.BUTTON_NEUTRAL:
                    case DialogInterface.BUTTON_NEGATIVE:
                    case DialogInterface.BUTTON_POSITIVE:
                        final DialogInterface dialog = (DialogInterface) ((WeakReference<?>) target).get();
                        ((DialogInterface.OnClickListener) msg.obj).onClick(dialog, msg.what);
                        break;
                    // For code 1, msg.obj must be the dialog to dismiss rather than a listener.
                    case 1:
                        ((DialogInterface) msg.obj).dismiss();
                        break;
                }
                return;
            }
            case 6: {
                super.handleMessage(msg);
                switch (msg.what) {
                    // Code 1001 makes the main activity's native list load an ad; any other code
                    // is ignored.
                    case 1001: {
                        final MainBinding binding = ((MainActivity) target).binding;
                        binding.nativeList.loadAd();
                        break;
                    }
                }
                break;
            }
            case 7: {
                super.handleMessage(msg);
                if (msg.what == 1001) {
                    final DetailSoundFragment fragment = (DetailSoundFragment) target;
                    final SongListAdapter adapter = fragment.songAdapter;
                    // The current song stays highlighted while playing or buffering. For example,
                    // isPlaying false with a stored state of 6 gives true, and a null state value
                    // gives false.
                    boolean highlight = fragment.getMainActivity().getViewModel().isPlaying();
                    if (!highlight) {
                        final LiveData state = fragment.getMainActivity().getViewModel().playbackStateLiveData;
                        // 6 is the buffering state
                        highlight = state.getValue() != null && ((PlaybackStateCompat) state.getValue()).getState() == 6;
                    }
                    adapter.setHighlightCurrent(highlight);
                    return;
                }
                break;
            }
            // Unlike kinds 7 and 10, this kind highlights only while playing, so a buffering state
            // clears the highlight.
            case 8: {
                super.handleMessage(msg);
                if (msg.what == 1001) {
                    final BaseFragment fragment = (BaseFragment) target;
                    fragment.getSongAdapter().setHighlightCurrent(fragment.getMainActivity().getViewModel().isPlaying());
                    return;
                }
                break;
            }
            case 9: {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1001: {
                        final MusicPageFragment fragment = (MusicPageFragment) target;
                        fragment.getSongAdapter().setHighlightCurrent(fragment.getMainActivity().getViewModel().isPlaying());
                        break;
                    }
                    // Code 1002 tells the fragment that the music list is empty.
                    case 1002: {
                        ((MusicPageFragment) target).onMusicEmpty();
                        break;
                    }
                }
                break;
            }
            // Code 1001 applies the same playing-or-buffering rule as kind 7, but to the my-music
            // detail fragment.
            case 10: {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1001: {
                        final DetailMyMusicFragment fragment = (DetailMyMusicFragment) target;
                        final SongListAdapter adapter = fragment.songAdapter;
                        boolean highlight = fragment.getMainActivity().getViewModel().isPlaying();
                        if (!highlight) {
                            final LiveData state = fragment.getMainActivity().getViewModel().playbackStateLiveData;
                            // 6 is the buffering state
                            highlight = state.getValue() != null && ((PlaybackStateCompat) state.getValue()).getState() == 6;
                        }
                        adapter.setHighlightCurrent(highlight);
                        break;
                    }
                    case 1002: {
                        final DetailMyMusicFragment fragment = (DetailMyMusicFragment) target;
                        // Code 1002 reloads the fragment's data, passing the parent view model's
                        // recorded flag so the reload matches the parent's current filter.
                        fragment.getViewModel().refresh(fragment.getParentViewModel().isRecorded());
                        break;
                    }
                }
                break;
            }
        }
    }

    /**
     * Has the same effect as the first constructor, with the looper and target arguments swapped.
     */
    public KindHandler(Looper looper, Object target, int kind) {
        super(looper);
        this.kind = kind;
        this.target = target;
    }
}
