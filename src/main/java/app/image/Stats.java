/*
 * Holds load counters and averages and turns them into a snapshot, together with the cache's
 * current maximum size and size, stamped with the current time. The constructor starts a
 * background HandlerThread. It posts a delayed message through one handler on that looper and
 * stores a second handler built on the same looper.
 */
package app.image;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.LruCache;

import app.data.db.ImageCache;
import app.handler.MainLooperHandler;

public final class Stats {
    public long cacheHits;
    public long cacheMisses;
    public long totalDownloadSize;
    public long totalOriginalBitmapSize;
    public long totalTransformedBitmapSize;
    public long averageDownloadSize;
    public long averageOriginalBitmapSize;
    public long averageTransformedBitmapSize;
    public int downloadCount;
    public int originalBitmapCount;
    public int transformedBitmapCount;
    public final ImageCache cache;

    public final android.support.v4.media.session.KindHandler handler;

    public Stats(ImageCache cache) {
        this.cache = cache;
        HandlerThread thread = new HandlerThread("Picasso-Stats", 10);
        thread.start();
        Looper looper = thread.getLooper();
        StringBuilder builder = DebugLog.keyBuilder;

        Handler handler = new MainLooperHandler(looper, 3);
        // The message is delivered one second later on the stats thread's looper.
        handler.sendMessageDelayed(handler.obtainMessage(), 1000L);

        this.handler = new android.support.v4.media.session.KindHandler(thread.getLooper(), this, 12);
    }

    public final StatsSnapshot snapshot() {
        ImageCache cache;
        // Cache sizes are read from the LRU cache at the time of the call; the counter fields are
        // read as they stand, without any locking.
        return new StatsSnapshot(((LruCache) (cache = this.cache).lruCache).maxSize(), ((LruCache) cache.lruCache).size(), cacheHits, cacheMisses, totalDownloadSize, totalOriginalBitmapSize, totalTransformedBitmapSize, averageDownloadSize, averageOriginalBitmapSize, averageTransformedBitmapSize, downloadCount, originalBitmapCount, transformedBitmapCount, System.currentTimeMillis());
    }
}
