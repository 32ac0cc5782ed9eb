/*
 * Bundles several unrelated adapters into one class, with the role picked by kind at construction.
 * The roles are a media session controller over a remote IMediaSession, an image buffer reader and
 * byte-array allocator, a manifest parser that narrows its result to a key list, a
 * drawable-to-bitmap encoder, and a database accessor. Each role keeps its state in the untyped
 * fields source and sink and casts them on use. A role's methods therefore assume the constructor
 * stored that role's types.
 */
package app.data.db;

import adapters.InsertAdapter;
import adapters.StatementAdapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.RemoteException;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.IMediaSession;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Log;
import android.view.KeyEvent;

import androidx.media3.exoplayer.offline.FilterableManifest;
import androidx.media3.exoplayer.upstream.ParsingLoadable;
import androidx.room.RoomDatabase;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.util.ByteBufferUtil;
import com.bumptech.glide.util.Util;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class MediaBridge implements ParsingLoadable.Parser, ResourceEncoder {

    // Selects which role this instance plays; source and sink hold that role's state.
    public final int kind;

    /**
     * Per role this is the IMediaSession, the ByteBuffer to read, the wrapped manifest parser, the
     * BitmapPool, or the RoomDatabase.
     */
    public Object source;

    /**
     * The counterpart of source: the ArrayPool, the key list for manifests, the delegate
     * ResourceEncoder, the DAO statement adapter, or, for kind 13, the value toString prints.
     */
    public Object sink;

    /**
     * The kara DAO's insert statement; set by the database constructor for every kind but 10.
     */
    public InsertAdapter insertAdapter;

    /**
     * Leaves source and sink null for the caller to assign.
     */
    public MediaBridge(int i, int i2) {
        this.kind = i;
    }

    /**
     * Example: 100, 200 and ARGB_8888 give "[100x200], ARGB_8888".
     */
    public static String describeBitmapSize(int i, int i2, Bitmap.Config config) {
        return new StringBuilder("[").append(i).append("x").append(i2).append("], ").append(config).toString();
    }

    /**
     * Returns null instead of throwing when the session's process has died, so callers must handle
     * a missing snapshot.
     */
    public final MediaMetadataCompat getMetadata() {
        try {
            return ((IMediaSession) this.source).getMetadata();
        } catch (RemoteException e) {
            Log.e("MediaControllerCompat", "Dead object in getMetadata.", e);
            return null;
        }
    }

    /**
     * Unregistering comes before unlinking the death recipient; if the first remote call throws,
     * the unlink is skipped and only a log entry remains.
     */
    public final void unregisterCallback(MediaControllerCompat.Callback callback) {
        try {
            ((IMediaSession) this.source).unregisterCallbackListener(callback.getIControllerCallback());
            ((IMediaSession) this.source).asBinder().unlinkToDeath(callback, 0);
        } catch (RemoteException e) {
            Log.e("MediaControllerCompat", "Dead object in unregisterCallback.", e);
        }
    }

    /**
     * Returns false whether or not the send succeeded, so the result does not tell whether the key
     * event reached the session.
     */
    public final boolean dispatchMediaButtonEvent(KeyEvent keyEvent) {
        try {
            ((IMediaSession) this.source).sendMediaButton(keyEvent);
            return false;
        } catch (RemoteException e) {
            Log.e("MediaControllerCompat", "Dead object in dispatchMediaButtonEvent.", e);
            return false;
        }
    }

    /**
     * The buffer is rewound even when parsing throws.
     */
    public final int decodeBuffer(ImageHeaderParser parser) throws IOException {
        // Rewinding in finally leaves the shared buffer at position zero, so a later read of
        // source starts from the beginning.
        try {
            return parser.getOrientation((ByteBuffer) this.source, (ArrayPool) this.sink);
        } finally {
            ByteBufferUtil.rewind((ByteBuffer) this.source);
        }
    }

    /**
     * Drops both references so the held objects can be collected; methods that dereference source
     * or sink afterwards fail, while allocateBuffer falls back to new arrays.
     */
    public final void clearRefs() {
        this.source = null;
        this.sink = null;
    }

    @Override
    public final Object parse(Uri uri, InputStream stream) throws IOException {
        FilterableManifest manifest = (FilterableManifest) ((ParsingLoadable.Parser) this.source).parse(uri, stream);
        List list = (List) this.sink;
        // A null or empty key list returns the parsed manifest untouched; with, say, two stream
        // keys in sink, the result is manifest.copy holding only those two.
        return (list == null || list.isEmpty()) ? manifest : (FilterableManifest) manifest.copy((List) this.sink);
    }

    public final PlaybackStateCompat getPlaybackState() {
        try {
            return ((IMediaSession) this.source).getPlaybackState();
        } catch (RemoteException e) {
            Log.e("MediaControllerCompat", "Dead object in getPlaybackState.", e);
            return null;
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 13:
                // Kind 13 keeps the text to print in sink; every other kind uses Object's default.
                return "AttributeStrategy:\n  " + this.sink;
            default:
                return super.toString();
        }
    }

    public final byte[] allocateBuffer(int i) {
        ArrayPool pool = (ArrayPool) this.sink;
        // Without a pool, each call allocates a fresh array of exactly i bytes.
        return pool == null ? new byte[i] : (byte[]) pool.get(i, byte[].class);
    }

    @Override
    public final boolean encode(Object obj, File file, Options options) {
        Resource holder = (Resource) obj;
        // Wraps the drawable's bitmap in a BitmapResource backed by the source pool and hands it
        // to the sink encoder; the resource must hold a BitmapDrawable or the cast throws.
        return ((ResourceEncoder) this.sink).encode(new BitmapResource(((BitmapDrawable) holder.get()).getBitmap(), (BitmapPool) this.source), file, options);
    }

    /**
     * Stores the first argument as source and the last as sink.
     */
    public MediaBridge(Object obj, int i, Object obj2) {
        this.kind = i;
        this.source = obj;
        this.sink = obj2;
    }

    /**
     * Argument order is the reverse of the other three-argument constructor: the first object
     * becomes sink and the second source.
     */
    public MediaBridge(Object obj, Object obj2, int i) {
        this.kind = i;
        this.sink = obj;
        this.source = obj2;
    }

    /**
     * DAO roles: kind 10 gets only a StatementAdapter and leaves insertAdapter null, every other
     * kind gets the queue adapter plus the insert statement.
     */
    public MediaBridge(RoomDatabase databaseBase, int i) {
        this.kind = i;
        if (i != 10) {
            this.source = databaseBase;
            this.sink = new QueueKaraAdapter(this, databaseBase, 2);
            this.insertAdapter = new InsertAdapter(this, databaseBase, 9);
        } else {
            this.source = databaseBase;
            this.sink = new StatementAdapter(this, databaseBase, 3);
        }
    }

    /**
     * The database of the DAO roles (the database constructor's source).
     */
    public final RoomDatabase getDb() {
        return (RoomDatabase) this.source;
    }

    @Override
    public final EncodeStrategy getEncodeStrategy(Options options) {
        // Delegating keeps the declared strategy consistent with the encoder that writes in
        // encode.
        return ((ResourceEncoder) this.sink).getEncodeStrategy(options);
    }

    /**
     * Gives the same text as describeBitmapSize, so keys and bitmap descriptions match.
     */
    public final String formatBitmapKey(int i, int i2, Bitmap.Config config) {
        return describeBitmapSize(i, i2, config);
    }

    public final int getByteCount(Bitmap bitmap) {
        // Size comes from Glide's computation over width, height and config.
        return Util.getBitmapByteSize(bitmap);
    }

    public final String formatBitmap(Bitmap bitmap) {
        return describeBitmapSize(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
    }
}
