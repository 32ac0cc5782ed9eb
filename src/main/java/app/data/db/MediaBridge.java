package app.data.db;

import adsupport.AdLog;
import adsupport.PendingResult;
import adsupport.TaskStep;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.RemoteException;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.support.v4.media.session.i_2;
import android.support.v4.media.session.j_2;
import android.support.v4.media.session.t_2;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.KeyEvent;

import apiclient.ApiClient;

import app.factory.ServiceLambda;

import bitmappool.BitmapCache;
import bitmappool.BufferPool;
import bitmappool.KeyPool;
import bitmappool.PoolKey;
import bitmappool.PoolStrategy;

import bitmaps.BitmapHolder;

import com.google.android.gms.internal.ads.ji_2;
import com.google.android.gms.internal.ads.x3_2;
import com.google.android.gms.internal.ads.zzall;
import com.google.android.gms.internal.measurement.d5_2;
import com.google.android.gms.internal.measurement.g_2;
import com.google.android.gms.internal.measurement.m_2;
import com.google.android.gms.internal.measurement.n_2;
import com.google.android.gms.internal.measurement.v_2;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

import common.RuntimeSupport;

import executors.MainThreadExecutor;

import extract.ExtractorSink;

import fonts.LoadResult;

import futures.ResultFuture;

import graphicsutil.BitmapSizes;
import graphicsutil.ByteBuffers;

import grouping.GroupedMap;

import imaging.EncodeOptions;
import imaging.HeaderParser;
import imaging.HeaderReader;
import imaging.ResourceWriter;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

import loading.LoadCallback;

import manifests.StreamManifest;

import measure.ImageSpec;

import misc.MiscUtils;

import operation.FailedState;
import operation.OperationState;
import operation.SucceededState;
import operation.TrackedOperation;

import parsing.ManifestParser;

import persistence.DatabaseBase;

import pools.KeyPoolBase;

import registry.Registration;

import resource.ResourceHolder;

import runnables.CallbackRunnable;

import scope.ScopeFrame;

import app.util.CommonHelpers;

import statements.StatementAdapter;

import streams.SourceStream;

import support.ContextBoundHelper;

import tasking.TaskRunner;

import textutil.PathUtils;

import ts.ProgramMapReader;
import ts.SectionBuffer;
import ts.SectionReader;
import ts.TrackIds;
import ts.TsParser;

import util.BitParser;
import util.ByteParser;
import util.TimestampSync;

/**
 * One class serving many roles chosen by kind. source and sink are untyped, and each method casts
 * them to what its own role expects. Calling a method meant for another role throws
 * ClassCastException.
 */
public final class MediaBridge implements j_2, ManifestParser, SectionReader, TrackedOperation, HeaderReader, PoolStrategy, ResourceWriter, x3_2, v_2, SuccessContinuation {

    // Selects which role this instance plays; source and sink hold that role's state.
    public final int kind;

    public Object source;

    public Object sink;

    /**
     * Leaves source and sink null; the second argument is ignored.
     */
    public MediaBridge(int i, int i2) {
        this.kind = i;
    }

    /**
     * For example, 100, 50 and ARGB_8888 give "[100x50], ARGB_8888".
     */
    public static String describeBitmapSize(int i, int i2, Bitmap.Config config) {
        return PathUtils.builderOf("[", i, "x", i2, "], ").append(config).toString();
    }

    @Override
    public final MediaMetadataCompat A() {
        // A dead remote object is logged and null is returned instead of the exception.
        try {
            return ((android.support.v4.media.session.e_2) this.source).A();
        } catch (RemoteException e) {
            Log.e("MediaControllerCompat", "Dead object in getMetadata.", e);
            return null;
        }
    }

    /**
     * Source rules run in ascending key order. A result of 2, or a non-g_2 result (read as -1),
     * restores imageSpec.current to the snapshot taken before that rule. Sink rules run afterwards
     * and their results are not used.
     */
    public final void applyTypeRules(ScopeFrame scope, ImageSpec imageSpec) {
        d5_2 wrapper = new d5_2(imageSpec);
        for (Integer num : (Set<Integer>) ((TreeMap) this.source).keySet()) {
            com.google.android.gms.internal.measurement.b_2 snapshot = ((com.google.android.gms.internal.measurement.b_2) imageSpec.current).clone();
            n_2 result = ((m_2) ((TreeMap) this.source).get(num)).a(scope, Collections.singletonList(wrapper));
            int p1 = result instanceof g_2 ? MiscUtils.toInt(result.b0()) : -1;
            if (p1 == 2 || p1 == -1) {
                imageSpec.current = snapshot;
            }
        }
        for (Integer num2 : (Set<Integer>) ((TreeMap) this.sink).keySet()) {
            n_2 result2 = ((m_2) ((TreeMap) this.sink).get(num2)).a(scope, Collections.singletonList(wrapper));
            if (result2 instanceof g_2) {
                MiscUtils.toInt(result2.b0());
            }
        }
    }

    @Override
    public final void parseTsPacket(ByteParser data) {
        int v = data.readUnsignedByte();
        if (v != 0) {
            return;
        }
        if ((data.readUnsignedByte() & 128) == 0) {
            return;
        }
        data.skipBytes(6);
        // Each entry is 4 bytes, so 12 remaining bytes give 3 entries. A remainder under 4 bytes
        // is not read.
        int i = (data.limit - data.position) / 4;
        for (int i2 = 0; i2 < i; i2++) {
            BitParser bits = (BitParser) this.source;
            data.readBytes(bits.data, 0, 4);
            bits.setPosition(0);
            int programNumber = ((BitParser) this.source).readBits(16);
            ((BitParser) this.source).skipBits(3);
            // Program number 0 carries no program map PID, so its 13 bits are skipped.
            if (programNumber == 0) {
                ((BitParser) this.source).skipBits(13);
            } else {
                int pid = ((BitParser) this.source).readBits(13);
                // A PID already registered is not added twice, so remainingPmts counts each new
                // PID once.
                if (((TsParser) this.sink).readers.get(pid) == null) {
                    TsParser parser = (TsParser) this.sink;
                    parser.readers.put(pid, new SectionBuffer(new ProgramMapReader(parser, pid)));
                    ((TsParser) this.sink).remainingPmts++;
                }
            }
        }
        TsParser tsParser = (TsParser) this.sink;
        // Outside mode 2, the PID 0 reader is dropped, so the table is parsed only once.
        if (tsParser.mode != 2) {
            tsParser.readers.remove(0);
        }
    }

    /**
     * Files the bitmap under its width, height and config, using a key taken from the key pool.
     */
    @Override
    public final void storeBitmap(Bitmap bitmap) {
        KeyPoolBase keyPool = (KeyPool) this.source;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap.Config config = bitmap.getConfig();
        PoolKey key = (PoolKey) keyPool.obtain();
        key.width = width;
        key.height = height;
        key.config = config;
        ((GroupedMap) this.sink).put(key, bitmap);
    }

    /**
     * Builds the same key shape as storeBitmap. What a miss returns is up to the grouped map.
     */
    @Override
    public final Bitmap obtainBitmap(int width, int height, Bitmap.Config config) {
        PoolKey key = (PoolKey) ((KeyPool) this.source).obtain();
        key.width = width;
        key.height = height;
        key.config = config;
        return (Bitmap) ((GroupedMap) this.sink).get(key);
    }

    /**
     * Completes the pending result with null, so waiters resume without a value.
     */
    @Override
    public final void e(zzall zzall) {
        AdLog.log("Failed to load URL: " + ((String) this.source) + "\n" + zzall.toString());
        ((PendingResult) this.sink).complete(null);
    }

    /**
     * Unregisters the callback before unlinking its death recipient. A dead remote object is only
     * logged.
     */
    @Override
    public final void f(i_2 callback) {
        try {
            ((android.support.v4.media.session.e_2) this.source).m1(callback.c);
            ((android.support.v4.media.session.e_2) this.source).asBinder().unlinkToDeath(callback, 0);
        } catch (RemoteException e) {
            Log.e("MediaControllerCompat", "Dead object in unregisterCallback.", e);
        }
    }

    /**
     * Returns false whether or not the dispatch succeeded.
     */
    @Override
    public final boolean g(KeyEvent keyEvent) {
        try {
            ((android.support.v4.media.session.e_2) this.source).V1(keyEvent);
            return false;
        } catch (RemoteException e) {
            Log.e("MediaControllerCompat", "Dead object in dispatchMediaButtonEvent.", e);
            return false;
        }
    }

    /**
     * The buffer is released even when parsing throws.
     */
    @Override
    public final int decodeBuffer(HeaderParser parser) throws IOException {
        try {
            return parser.parse((ByteBuffer) this.source, (BufferPool) this.sink);
        } finally {
            ByteBuffers.release((ByteBuffer) this.source);
        }
    }

    /**
     * Binds the name held in sink to the value in a new child frame of the source frame.
     */
    @Override
    public final ScopeFrame k(n_2 value) {
        ScopeFrame frame = ((ScopeFrame) this.source).createChild();
        frame.setVariable((String) this.sink, value);
        return frame;
    }

    /**
     * Creates the transport controls on first use and caches them in sink.
     */
    @Override
    public final android.support.v4.media.session.o_2 m() {
        if (((android.support.v4.media.session.o_2) this.sink) == null) {
            this.sink = new t_2((android.support.v4.media.session.e_2) this.source);
        }
        return (android.support.v4.media.session.o_2) this.sink;
    }

    /**
     * A null callback is rejected before any binder work. Success reports event 13 to the
     * callback; a dead remote object reports event 8.
     */
    @Override
    public final void o(i_2 callback, Handler handler) {
        if (callback == null) {
            throw new IllegalArgumentException("callback may not be null.");
        }
        try {
            ((android.support.v4.media.session.e_2) this.source).asBinder().linkToDeath(callback, 0);
            ((android.support.v4.media.session.e_2) this.source).w0(callback.c);
            callback.c(13, null, null);
        } catch (RemoteException e) {
            Log.e("MediaControllerCompat", "Dead object in registerCallback.", e);
            callback.c(8, null, null);
        }
    }

    public final void clearRefs() {
        this.source = null;
        this.sink = null;
    }

    /**
     * A null or empty list returns the manifest unfiltered.
     */
    @Override
    public final Object resolveUri(Uri uri, SourceStream stream) throws IOException {
        StreamManifest manifest = (StreamManifest) ((ManifestParser) this.source).resolveUri(uri, stream);
        List list = (List) this.sink;
        return (list == null || list.isEmpty()) ? manifest : (StreamManifest) manifest.filter((List) this.sink);
    }

    @Override
    public final PlaybackStateCompat t() {
        try {
            return ((android.support.v4.media.session.e_2) this.source).t();
        } catch (RemoteException e) {
            Log.e("MediaControllerCompat", "Dead object in getPlaybackState.", e);
            return null;
        }
    }

    /**
     * Submits a step carrying this bridge and the boolean on the runner held in sink.
     */
    @Override
    public final Task then(Object obj) {
        Boolean bool = (Boolean) obj;
        return ((TaskRunner) this.sink).tasks.submit(new TaskStep(this, bool, 6));
    }

    /**
     * Only kind 13 prints its grouped map.
     */
    @Override
    public final String toString() {
        switch (this.kind) {
            case 13:
                return "AttributeStrategy:\n  " + ((GroupedMap) this.sink);
            default:
                return super.toString();
        }
    }

    /**
     * Without a pool, a fresh array of exactly i bytes is allocated.
     */
    public final byte[] allocateBuffer(int i) {
        BufferPool pool = (BufferPool) this.sink;
        return pool == null ? new byte[i] : (byte[]) pool.get(i, byte[].class);
    }

    /**
     * Wraps the drawable's bitmap with the cache in source, then delegates writing to sink.
     */
    @Override
    public final boolean writeResource(Object obj, File file, EncodeOptions options) {
        ResourceHolder holder = (ResourceHolder) obj;
        return ((ResourceWriter) this.sink).writeResource(new BitmapHolder(((BitmapDrawable) holder.get()).getBitmap(), (BitmapCache) this.source), file, options);
    }

    /**
     * Status 0 posts the loaded value to the callback; any other status posts the status instead.
     * Both run on the handler's thread.
     */
    public final void handleEvent(LoadResult result) {
        int status = result.status;
        if ((status == 0 ? 1 : 0) != 0) {
            LoadCallback callback = (LoadCallback) this.source;
            ((Handler) this.sink).post(new android.support.v4.media.i_2(1, this, callback, result.value));
        } else {
            LoadCallback callback = (LoadCallback) this.source;
            ((Handler) this.sink).post(new CallbackRunnable(this, callback, status, 5));
        }
    }

    /**
     * The state is stored under the lock. A main-thread dispatch is posted only when the previous
     * pending value was the unset marker, so several updates before it runs collapse into one post
     * carrying the latest. Success and failure then complete the future; any other state leaves it
     * pending.
     */
    public final void setState(OperationState state) {
        androidx.lifecycle.e0_2 liveData = (androidx.lifecycle.e0_2) this.source;
        boolean wasUnset;
        synchronized (liveData.a) {
            wasUnset = liveData.f == androidx.lifecycle.e0_2.k;
            liveData.f = state;
        }
        if (wasUnset) {
            MainThreadExecutor.getInstance().postToMainThread(liveData.j_3);
        }
        if (state instanceof SucceededState) {
            ((ResultFuture) this.sink).set((SucceededState) state);
        } else if (state instanceof FailedState) {
            FailedState failed = (FailedState) state;
            ((ResultFuture) this.sink).setException(failed.failure);
        }
    }

    /**
     * Results are cached per minimum version; a cached -1 counts as a miss.
     */
    public final int resolveErrorCode(Context context, ApiClient client) {
        int result;
        MiscUtils.checkNotNull(context);
        MiscUtils.checkNotNull(client);
        int minVersion = client.getMinVersion();
        int cached = ((SparseIntArray) this.source).get(minVersion, -1);
        if (cached != -1) {
            return cached;
        }
        int index = 0;
        while (true) {
            if (index >= ((SparseIntArray) this.source).size()) {
                result = -1;
                break;
            }
            int key = ((SparseIntArray) this.source).keyAt(index);
            // A higher version already known to give 0 answers 0 without a query. For example,
            // with 20000→0 cached, a minimum of 19000 gives 0.
            if (key > minVersion && ((SparseIntArray) this.source).get(key) == 0) {
                result = 0;
                break;
            }
            index++;
        }
        // Only when no cached entry answers is the availability service queried. Whatever result
        // is reached gets cached.
        if (result == -1) {
            result = ((com.google.android.gms.common.c_2) this.sink).c(context, minVersion);
        }
        ((SparseIntArray) this.source).put(minVersion, result);
        return result;
    }

    /**
     * Kind 28 keeps the context as is, with no null check. Every other kind requires a context and
     * builds the helper pair.
     */
    public MediaBridge(Context context, int i) {
        this.kind = i;
        if (i != 28) {
            RuntimeSupport.checkNotNullParameter(context, "context");
            this.source = new CommonHelpers();
            this.sink = new ContextBoundHelper(context, (CommonHelpers) this.source);
        } else {
            this.source = context;
            this.sink = null;
        }
    }

    public MediaBridge(Object obj) {
        com.google.android.gms.common.b_2 availability = com.google.android.gms.common.b_2.d;
        this.kind = 23;
        this.source = new SparseIntArray();
        this.sink = availability;
    }

    public MediaBridge(Object obj, int i, Object obj2) {
        this.kind = i;
        this.source = obj;
        this.sink = obj2;
    }

    /**
     * The argument order is reversed here: the first argument goes to sink.
     */
    public MediaBridge(Object obj, Object obj2, int i) {
        this.kind = i;
        this.sink = obj;
        this.source = obj2;
    }

    public MediaBridge(String str, PendingResult pendingResult) {
        this.kind = 20;
        this.source = str;
        this.sink = pendingResult;
    }

    public MediaBridge(Registration registration, ServiceLambda serviceLambda) {
        this.kind = 3;
        this.source = registration;
        this.sink = serviceLambda;
    }

    /**
     * Kind 10 pairs the database with a StatementAdapter; any other kind pairs it with a
     * QueueKaraAdapter.
     */
    public MediaBridge(DatabaseBase databaseBase, int i) {
        this.kind = i;
        if (i != 10) {
            this.source = databaseBase;
            this.sink = new QueueKaraAdapter(this, databaseBase, 2);
        } else {
            this.source = databaseBase;
            this.sink = new StatementAdapter(this, databaseBase, 3);
        }
    }

    /**
     * Kind 13 builds a bitmap key pool with a grouped map. 18 leaves both fields null, 19 sets
     * only a HashMap sink, 25 makes two TreeMaps and 26 two Rects. Any other kind starts as an
     * in-progress tracked operation, which needs both fields assigned before setState.
     */
    public MediaBridge(int i) {
        this.kind = i;
        if (i != 13) {
            if (i != 18) {
                if (i != 19) {
                    if (i != 25) {
                        if (i != 26) {
                            this.source = new androidx.lifecycle.e0_2();
                            this.sink = new ResultFuture();
                            setState(TrackedOperation.IN_PROGRESS);
                            return;
                        } else {
                            this.source = new Rect();
                            this.sink = new Rect();
                            return;
                        }
                    } else {
                        this.source = new TreeMap();
                        this.sink = new TreeMap();
                        return;
                    }
                }
                this.sink = new HashMap();
                return;
            }
            return;
        }
        this.source = new KeyPool(0);
        this.sink = new GroupedMap(12);
    }

    public MediaBridge(TsParser tsParser) {
        this.kind = 8;
        this.sink = tsParser;
        // The 4-byte scratch buffer holds exactly one table entry.
        this.source = new BitParser(new byte[4], 0, null);
    }

    public static MediaBridge createDefault() {
        return new MediaBridge(new ji_2(null), new ji_2(), 21);
    }

    @Override
    public final void onTrackData(TimestampSync timestampSync, ExtractorSink extractorSink, TrackIds trackIds) {
    }

    @Override
    public final Bitmap removeLast() {
        return (Bitmap) ((GroupedMap) this.sink).removeLast();
    }

    @Override
    public final int getFrameSize(EncodeOptions options) {
        return ((ResourceWriter) this.sink).getFrameSize(options);
    }

    @Override
    public final String formatBitmapKey(int i, int i2, Bitmap.Config config) {
        return describeBitmapSize(i, i2, config);
    }

    @Override
    public final int getByteCount(Bitmap bitmap) {
        return BitmapSizes.getByteSize(bitmap);
    }

    @Override
    public final String formatBitmap(Bitmap bitmap) {
        return describeBitmapSize(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
    }

    /**
     * Empties the cache, so the next lookup queries again.
     */
    public final void clearCache() {
        ((SparseIntArray) this.source).clear();
    }
}
