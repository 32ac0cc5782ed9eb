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

import androidx.lifecycle.e0_2;

import app.queue.SongListAdapter;
import app.ui.mymusic.DetailMyMusicFragmentArgs;
import app.data.db.ImageCache;
import codec.EncoderCodec;
import codec.InputBuffer;
import app.databinding.MainBinding;
import errors.ErrorReporter;
import fragment.BaseFragment;
import app.image.Action;
import image.BitmapHunter;
import image.CacheEntry;
import image.ContentLengthException;
import image.Dispatcher;
import image.NetworkRequestHandler;
import app.image.Picasso;
import image.PicassoExecutorService;
import app.image.Stats;
import image.Utils;
import media.MediaRequest;
import app.music.MusicPageFragment;
import task.ImageTaskRunnable;
import util.StringBuilderHelper;

import com.google.android.gms.internal.ads.ge1;
import com.google.android.gms.internal.ads.he1;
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
 * A Handler whose behaviour is chosen by a. The owner in b is cast to a different type for each
 * kind, so a and b must always be set together.
 */
public final class w_2 extends Handler {
    // selects which kind of owner b holds and how messages are handled
    public final int a;
    public final Object b;

    /**
     * This takes the same values as the constructor at the end of the class. Only the argument
     * order differs.
     */
    public w_2(Object target, Looper looper, int kind) {
        super(looper);
        this.a = kind;
        this.b = target;
    }

    /**
     * This constructor always uses kind 2 and keeps the dialog only through a WeakReference.
     */
    public w_2(DialogInterface parent) {
        super();
        this.a = 2;
        this.b = new WeakReference<DialogInterface>(parent);
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (a) {
            case 0: {
                if (msg.what == 1) {
                    final z_2 session;
                    final Object callback;
                    final w_2 handler;
                    // The session, this callback and the handler are read together under the lock.
                    // The session call itself runs outside the lock.
                    synchronized (((y_2) b).a) {
                        session = (z_2) ((y_2) b).d.get();
                        callback = b;
                        handler = ((y_2) b).e;
                    }
                    // Work is done only while the session still holds this object as its callback
                    // and a handler is set. The request from msg.obj is set on the session only
                    // for the duration of the dispatch.
                    if (session != null && callback == session.e() && handler != null) {
                        session.j((MediaRequest) msg.obj);
                        ((y_2) b).a(session, handler);
                        session.j(null);
                    }
                }
                return;
            }
            case 1: {
                return;
            }
            case 2: {
                switch (msg.what) {
                    case DialogInterface.BUTTON_NEUTRAL:
                    case DialogInterface.BUTTON_NEGATIVE:
                    case DialogInterface.BUTTON_POSITIVE:
                        // The dialog is held weakly, so a pending message does not keep it alive.
                        // If it has been collected, onClick receives null.
                        final DialogInterface dialog = (DialogInterface) ((WeakReference<?>) b).get();
                        ((DialogInterface.OnClickListener) msg.obj).onClick(dialog, msg.what);
                        break;
                    case 1:
                        ((DialogInterface) msg.obj).dismiss();
                        break;
                }
                return;
            }
            case 3: {
                final int what = msg.what;
                final Object target = b;
                if (what == 1) {
                    // All three known messages end by throwing. Any other value throws
                    // RuntimeException with the message.
                    StringBuilderHelper.append(target);
                    throw null;
                }
                if (what == 2) {
                    StringBuilderHelper.append(target);
                    throw null;
                }
                if (what != 3) {
                    throw new RuntimeException("Unknown message " + msg);
                }
                StringBuilderHelper.append(target);
                throw null;
            }
            case 4: {
                final EncoderCodec enqueuer = (EncoderCodec) b;
                final int what = msg.what;
                InputBuffer buffer = null;
                if (what == 0) {
                    buffer = (InputBuffer) msg.obj;
                    final int index = buffer.index;
                    final int offset = buffer.offset;
                    final int size = buffer.size;
                    final long presentationTimeUs = buffer.presentationTimeUs;
                    final int flags = buffer.flags;
                    try {
                        enqueuer.codec.queueInputBuffer(index, offset, size, presentationTimeUs, flags);
                    } catch (RuntimeException e) {
                        final AtomicReference error = enqueuer.pendingError;
                        // keep the first stored error
                        while (!error.compareAndSet(null, e) && error.get() == null) {}
                    }
                } else if (what == 1) {
                    buffer = (InputBuffer) msg.obj;
                    final int index = buffer.index;
                    final int offset = buffer.offset;
                    final MediaCodec.CryptoInfo cryptoInfo = buffer.cryptoInfo;
                    final long presentationTimeUs = buffer.presentationTimeUs;
                    final int flags = buffer.flags;
                    try {
                        // Secure queueing is serialised across all instances by one static lock.
                        synchronized (EncoderCodec.secureLock) {
                            enqueuer.codec.queueSecureInputBuffer(index, offset, cryptoInfo, presentationTimeUs, flags);
                        }
                    } catch (RuntimeException e) {
                        final AtomicReference error = enqueuer.pendingError;
                        while (!error.compareAndSet(null, e) && error.get() == null) {}
                    }
                } else if (what == 2) {
                    enqueuer.condition.open();
                } else {
                    // An unknown message is stored as a pending error, not thrown, so the handler
                    // thread keeps running. Only the first stored error is kept.
                    final AtomicReference error = enqueuer.pendingError;
                    final IllegalStateException e = new IllegalStateException(String.valueOf(msg.what));
                    while (!error.compareAndSet(null, e) && error.get() == null) {}
                }
                // A buffer holder goes back to the shared pool only after its fields have been
                // read. It is returned whether or not queueing succeeded.
                if (buffer != null) {
                    final ArrayDeque pool = EncoderCodec.pool;
                    synchronized (pool) {
                        pool.add(buffer);
                    }
                }
                return;
            }
            case 5: {
                a(msg);
                return;
            }
            case 6: {
                // The base Handler implementation does nothing, so this call only keeps the
                // superclass contract.
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1001: {
                        final MainBinding binding = ((MainActivity) b).binding;
                        binding.nativeAd.refresh();
                        break;
                    }
                }
                break;
            }
            case 7: {
                super.handleMessage(msg);
                if (msg.what == 1001) {
                    final DetailSoundFragment fragment = (DetailSoundFragment) b;
                    final SongListAdapter adapter = fragment.songAdapter;
                    // The current row is highlighted while playing, or when the playback state is
                    // buffering.
                    boolean highlight = fragment.getMainActivity().getViewModel().isPlaying();
                    if (!highlight) {
                        final e0_2 state = fragment.getMainActivity().getViewModel().playbackState;
                        // 6 is the buffering state
                        highlight = state.d() != null && ((PlaybackStateCompat) state.d()).c == 6;
                    }
                    adapter.setHighlightCurrent(highlight);
                    return;
                }
                break;
            }
            case 8: {
                super.handleMessage(msg);
                if (msg.what == 1001) {
                    final BaseFragment fragment = (BaseFragment) b;
                    fragment.getSongAdapter().setHighlightCurrent(fragment.getMainActivity().getViewModel().isPlaying());
                    return;
                }
                break;
            }
            case 9: {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1001: {
                        final MusicPageFragment fragment = (MusicPageFragment) b;
                        fragment.getSongAdapter().setHighlightCurrent(fragment.getMainActivity().getViewModel().isPlaying());
                        break;
                    }
                    case 1002: {
                        ((MusicPageFragment) b).onMusicEmpty();
                        break;
                    }
                }
                break;
            }
            case 10: {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1001: {
                        final DetailMyMusicFragment fragment = (DetailMyMusicFragment) b;
                        final SongListAdapter adapter = fragment.songAdapter;
                        boolean highlight = fragment.getMainActivity().getViewModel().isPlaying();
                        if (!highlight) {
                            final e0_2 state = fragment.getMainActivity().getViewModel().playbackState;
                            // 6 is the buffering state
                            highlight = state.d() != null && ((PlaybackStateCompat) state.d()).c == 6;
                        }
                        adapter.setHighlightCurrent(highlight);
                        break;
                    }
                    case 1002: {
                        final DetailMyMusicFragment fragment = (DetailMyMusicFragment) b;
                        fragment.getViewModel().updateSongs(((DetailMyMusicFragmentArgs) fragment.parentViewModel.getValue()).isRecorded());
                        break;
                    }
                }
                break;
            }
            case 11: {
                switch (msg.what) {
                    case 1: {
                        final Action action = (Action) msg.obj;
                        ((Dispatcher) b).performSubmit(action, true);
                        break;
                    }
                    case 2: {
                        final Action action = (Action) msg.obj;
                        final Dispatcher dispatcher = (Dispatcher) b;
                        final String key = action.key;
                        final BitmapHunter hunter = (BitmapHunter) dispatcher.hunterMap.get(key);
                        if (hunter != null) {
                            hunter.accept(action);
                            if (hunter.shouldCancel()) {
                                dispatcher.hunterMap.remove(key);
                                if (action.picasso.loggingEnabled) {
                                    Utils.log("Dispatcher", "canceled", action.request.logId());
                                }
                            }
                        }
                        // A cancelled action is also taken out of the paused and the failed-replay
                        // maps, so a later resume or network change cannot bring it back.
                        if (dispatcher.pausedTags.contains(action.tag)) {
                            dispatcher.pausedActions.remove(action.getTarget());
                            if (action.picasso.loggingEnabled) {
                                Utils.logWithExtra("Dispatcher", "canceled", action.request.logId(),
                                        "because paused request got canceled");
                            }
                        }
                        final Action replaying = (Action) dispatcher.failedActions.remove(action.getTarget());
                        if (replaying != null && replaying.picasso.loggingEnabled) {
                            Utils.logWithExtra("Dispatcher", "canceled", replaying.request.logId(), "from replaying");
                        }
                        break;
                    }
                    case 4: {
                        final BitmapHunter hunter = (BitmapHunter) msg.obj;
                        final Dispatcher dispatcher = (Dispatcher) b;
                        // bit 2 of the memory policy keeps the result out of the memory cache
                        if ((hunter.memoryPolicy & 2) == 0) {
                            final ImageCache cache = dispatcher.cache;
                            final String key = hunter.key;
                            final Bitmap result = hunter.result;
                            if (key == null || result == null) {
                                throw new NullPointerException("key == null || bitmap == null");
                            }
                            final int allocationByteCount = result.getAllocationByteCount();
                            if (allocationByteCount < 0) {
                                throw new IllegalStateException("Negative size: " + result);
                            }
                            // A bitmap larger than the cache's whole maxSize is not stored, and
                            // any older entry under the same key is removed so it is not served in
                            // place of this result. For example, with a maxSize of 4,194,304 and a
                            // bitmap of 5,000,000 bytes, the key is evicted rather than put.
                            if (allocationByteCount > ((LruCache) cache.lruCache).maxSize()) {
                                ((LruCache) cache.lruCache).remove(key);
                            } else {
                                ((LruCache) cache.lruCache).put(key, new CacheEntry(result, allocationByteCount));
                            }
                        }
                        // The hunter leaves hunterMap before it is batched, so a new request with
                        // the same key starts a fresh hunter.
                        dispatcher.hunterMap.remove(hunter.key);
                        dispatcher.addToBatch(hunter);
                        if (hunter.picasso.loggingEnabled) {
                            Utils.logWithExtra("Dispatcher", "batched", Utils.getLogIdsForHunter(hunter), "for completion");
                        }
                        break;
                    }
                    case 5: {
                        final BitmapHunter hunter = (BitmapHunter) msg.obj;
                        final Dispatcher dispatcher = (Dispatcher) b;
                        final Future future = hunter.future;
                        // A hunter whose future was cancelled is ignored. After the executor is
                        // shut down, the hunter is finished without replay.
                        if (future != null && future.isCancelled()) {
                            break;
                        }
                        if (dispatcher.service.isShutdown()) {
                            dispatcher.hunterFinished(hunter, false);
                            break;
                        }
                        NetworkInfo activeNetworkInfo = null;
                        if (dispatcher.scansNetwork) {
                            final Context context = dispatcher.context;
                            activeNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity"))
                                    .getActiveNetworkInfo();
                        }
                        final boolean retry;
                        // The retry count is decremented before the request handler is asked. Once
                        // it reaches 0, no further retry is attempted, whatever the network state.
                        if (hunter.retryCount > 0) {
                            hunter.retryCount--;
                            retry = hunter.requestHandler.shouldRetry(activeNetworkInfo);
                        } else {
                            retry = false;
                        }
                        if (retry) {
                            if (hunter.picasso.loggingEnabled) {
                                Utils.log("Dispatcher", "retrying", Utils.getLogIdsForHunter(hunter));
                            }
                            if (hunter.exception instanceof ContentLengthException) {
                                // Before a hunter that failed with ContentLengthException is
                                // resubmitted, bit 1 is set in its network policy, so the retry
                                // runs with a different network policy than the first attempt.
                                hunter.networkPolicy |= 1;
                            }
                            hunter.future = dispatcher.service.submit(hunter);
                            break;
                        }
                        // Only failures from a NetworkRequestHandler are kept for replay, and only
                        // while the dispatcher scans the network. The hunter is finished either
                        // way, and the flag only says whether its actions are parked.
                        final boolean willReplay = dispatcher.scansNetwork
                                && hunter.requestHandler instanceof NetworkRequestHandler;
                        dispatcher.hunterFinished(hunter, willReplay);
                        if (willReplay) {
                            final Action action = hunter.action;
                            if (action != null) {
                                final Object target = action.getTarget();
                                if (target != null) {
                                    action.willReplay = true;
                                    // Failed actions are keyed by their target, so a later failure
                                    // for the same target replaces the earlier one. Actions with a
                                    // null target are never replayed.
                                    dispatcher.failedActions.put(target, action);
                                }
                            }
                            final ArrayList actions = hunter.actions;
                            if (actions != null) {
                                for (int size = actions.size(), j = 0; j < size; ++j) {
                                    final Action joined = (Action) actions.get(j);
                                    final Object target = joined.getTarget();
                                    if (target != null) {
                                        joined.willReplay = true;
                                        dispatcher.failedActions.put(target, joined);
                                    }
                                }
                            }
                        }
                        break;
                    }
                    case 6: {
                        final BitmapHunter hunter = (BitmapHunter) msg.obj;
                        ((Dispatcher) b).hunterFinished(hunter, false);
                        break;
                    }
                    case 7: {
                        final Dispatcher dispatcher = (Dispatcher) b;
                        // The batch is copied and then cleared, so completions that arrive after
                        // this point start a new batch. The copy is what is sent as message 8.
                        final ArrayList<BitmapHunter> tmp = new ArrayList<BitmapHunter>(dispatcher.batch);
                        dispatcher.batch.clear();
                        final Handler handler = dispatcher.handler;
                        handler.sendMessage(handler.obtainMessage(8, tmp));
                        // Whether to log is decided by the first hunter's logging flag. An empty
                        // batch is still sent but never logged.
                        if (tmp.isEmpty() || !tmp.get(0).picasso.loggingEnabled) {
                            break;
                        }
                        final StringBuilder sb = new StringBuilder();
                        for (final BitmapHunter bitmapHunter : tmp) {
                            if (sb.length() > 0) {
                                sb.append(", ");
                            }
                            sb.append(Utils.getLogIdsForHunter(bitmapHunter));
                        }
                        Utils.log("Dispatcher", "delivered", sb.toString());
                        break;
                    }
                    case 9: {
                        final NetworkInfo info = (NetworkInfo) msg.obj;
                        final Dispatcher dispatcher = (Dispatcher) b;
                        final ExecutorService service = dispatcher.service;
                        if (service instanceof PicassoExecutorService) {
                            final PicassoExecutorService executor = (PicassoExecutorService) service;
                            if (info == null || !info.isConnectedOrConnecting()) {
                                // No connection, or a connection that is not mobile, wifi, wimax
                                // or ethernet, uses 3 threads.
                                executor.setThreadCount(3);
                            } else {
                                final int type = info.getType();
                                if (type != 0) {
                                    // wifi, wimax and ethernet get more threads
                                    if (type != 1 && type != 6 && type != 9) {
                                        executor.setThreadCount(3);
                                    } else {
                                        executor.setThreadCount(4);
                                    }
                                } else {
                                    // mobile connection: thread count by network subtype
                                    switch (info.getSubtype()) {
                                        // Subtype numbers follow the TelephonyManager network type
                                        // constants. Subtypes 1 and 2 get one thread, the listed
                                        // middle subtypes get two, and all others get three.
                                        case 1:
                                        case 2:
                                            executor.setThreadCount(1);
                                            break;
                                        case 3:
                                        case 4:
                                        case 5:
                                        case 6:
                                        case 12:
                                            executor.setThreadCount(2);
                                            break;
                                        case 13:
                                        case 14:
                                        case 15:
                                            executor.setThreadCount(3);
                                            break;
                                        default:
                                            executor.setThreadCount(3);
                                            break;
                                    }
                                }
                            }
                        }
                        // Replay needs a connected network, not just a connecting one. Each action
                        // is removed from failedActions before it is resubmitted, so the map is
                        // empty after the loop.
                        if (info != null && info.isConnected() && !dispatcher.failedActions.isEmpty()) {
                            final Iterator iterator = dispatcher.failedActions.values().iterator();
                            while (iterator.hasNext()) {
                                final Action action = (Action) iterator.next();
                                iterator.remove();
                                if (action.picasso.loggingEnabled) {
                                    Utils.log("Dispatcher", "replaying", action.request.logId());
                                }
                                dispatcher.performSubmit(action, false);
                            }
                        }
                        break;
                    }
                    case 10: {
                        break;
                    }
                    case 11: {
                        final Object tag = msg.obj;
                        final Dispatcher dispatcher = (Dispatcher) b;
                        // Pausing a tag that is already paused does nothing, because the set
                        // rejects the duplicate and the hunters are not walked again.
                        if (!dispatcher.pausedTags.add(tag)) {
                            break;
                        }
                        final Iterator iterator = dispatcher.hunterMap.values().iterator();
                        while (iterator.hasNext()) {
                            final BitmapHunter bitmapHunter = (BitmapHunter) iterator.next();
                            final boolean loggingEnabled = bitmapHunter.picasso.loggingEnabled;
                            final Action single = bitmapHunter.action;
                            final ArrayList joined = bitmapHunter.actions;
                            final boolean hasJoined = joined != null && !joined.isEmpty();
                            if (single == null && !hasJoined) {
                                continue;
                            }
                            if (single != null && single.tag.equals(tag)) {
                                bitmapHunter.accept(single);
                                dispatcher.pausedActions.put(single.getTarget(), single);
                                if (loggingEnabled) {
                                    Utils.logWithExtra("Dispatcher", "paused", single.request.logId(),
                                            "because tag '" + tag + "' was paused");
                                }
                            }
                            if (hasJoined) {
                                // The joined actions are walked from the end, so indices stay
                                // valid if accept removes an action from this list.
                                for (int n = joined.size() - 1; n >= 0; --n) {
                                    final Action action = (Action) joined.get(n);
                                    if (action.tag.equals(tag)) {
                                        bitmapHunter.accept(action);
                                        dispatcher.pausedActions.put(action.getTarget(), action);
                                        if (loggingEnabled) {
                                            Utils.logWithExtra("Dispatcher", "paused", action.request.logId(),
                                                    "because tag '" + tag + "' was paused");
                                        }
                                    }
                                }
                            }
                            // A hunter is dropped from hunterMap only when none of its actions are
                            // left after the matching ones were moved to pausedActions.
                            if (bitmapHunter.shouldCancel()) {
                                iterator.remove();
                                if (loggingEnabled) {
                                    Utils.logWithExtra("Dispatcher", "canceled", Utils.getLogIdsForHunter(bitmapHunter), "all actions paused");
                                }
                            }
                        }
                        break;
                    }
                    case 12: {
                        final Object tag = msg.obj;
                        final Dispatcher dispatcher = (Dispatcher) b;
                        // Resuming a tag that was not paused does nothing. Matching paused actions
                        // are removed and sent together as one message 13, and no message is sent
                        // when none match.
                        if (!dispatcher.pausedTags.remove(tag)) {
                            break;
                        }
                        ArrayList<Action> resumed = null;
                        final Iterator iterator = dispatcher.pausedActions.values().iterator();
                        while (iterator.hasNext()) {
                            final Action action = (Action) iterator.next();
                            if (action.tag.equals(tag)) {
                                if (resumed == null) {
                                    resumed = new ArrayList<>();
                                }
                                resumed.add(action);
                                iterator.remove();
                            }
                        }
                        if (resumed != null) {
                            final Handler handler = dispatcher.handler;
                            handler.sendMessage(handler.obtainMessage(13, resumed));
                        }
                        break;
                    }
                    default: {
                        // Messages the dispatcher does not recognise are passed to a runnable on
                        // Picasso.HANDLER instead of being handled here.
                        Picasso.HANDLER.post(new ImageTaskRunnable(this, 3, msg));
                        break;
                    }
                }
                return;
            }
            default: {
                final int what = msg.what;
                final Object target = b;
                if (what == 0) {
                    ((Stats) target).cacheHits += 1L;
                } else if (what == 1) {
                    ((Stats) target).cacheMisses += 1L;
                } else if (what == 2) {
                    final Stats stats = (Stats) target;
                    // arg1 is an int, so each size fits in int range, while the totals accumulate
                    // as long.
                    final long size = msg.arg1;
                    final int count = ++stats.originalBitmapCount;
                    // Averages are running totals divided by counts with integer division. For
                    // example, sizes 100 and 301 give a total of 401, a count of 2 and an average
                    // of 200.
                    stats.averageOriginalBitmapSize = (stats.totalOriginalBitmapSize += size) / count;
                } else if (what == 3) {
                    final Stats stats = (Stats) target;
                    final long size = msg.arg1;
                    stats.transformedBitmapCount++;
                    stats.averageTransformedBitmapSize = (stats.totalTransformedBitmapSize += size) / stats.originalBitmapCount;
                } else if (what == 4) {
                    final Stats stats = (Stats) target;
                    // The download size comes from msg.obj as a boxed Long and is unboxed in the
                    // addition.
                    final Long size = (Long) msg.obj;
                    stats.downloadCount++;
                    final long total = stats.totalDownloadSize;
                    stats.averageDownloadSize = (stats.totalDownloadSize = size + total) / stats.downloadCount;
                } else {
                    Picasso.HANDLER.post(new ImageTaskRunnable(this, 5, msg));
                }
                return;
            }
        }
    }

    /**
     * This works like kind 4, but the offset is always 0 and failures go to ErrorReporter instead
     * of a pending error. The parameter holder is pooled again only for messages 0 and 1.
     */
    private final void a(Message msg) {
        final he1 enqueuer = (he1) b;
        final int what = msg.what;
        ge1 params;
        if (what == 0) {
            params = (ge1) msg.obj;
            final int index = params.a;
            final int size = params.b;
            final long presentationTimeUs = params.d;
            final int flags = params.e;
            try {
                enqueuer.a.queueInputBuffer(index, 0, size, presentationTimeUs, flags);
            } catch (RuntimeException e) {
                ErrorReporter.report(enqueuer.d, e);
            }
        } else if (what == 1) {
            params = (ge1) msg.obj;
            final int index = params.a;
            final MediaCodec.CryptoInfo cryptoInfo = params.c;
            final long presentationTimeUs = params.d;
            final int flags = params.e;
            try {
                synchronized (he1.h) {
                    enqueuer.a.queueSecureInputBuffer(index, 0, cryptoInfo, presentationTimeUs, flags);
                }
            } catch (RuntimeException e) {
                ErrorReporter.report(enqueuer.d, e);
            }
        } else {
            // Message 2 carries no parameter holder, so nothing is returned to the pool.
            if (what == 2) {
                enqueuer.e.i();
            } else {
                ErrorReporter.report(enqueuer.d, new IllegalStateException(String.valueOf(msg.what)));
            }
            params = null;
        }
        if (params != null) {
            final ArrayDeque pool = he1.g;
            synchronized (pool) {
                pool.add(params);
            }
        }
    }

    public w_2(Looper looper, Object target, int kind) {
        super(looper);
        this.a = kind;
        this.b = target;
    }
}
