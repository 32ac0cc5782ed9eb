/*
 * Stores image data as files in a size-bounded LRU disk cache, where the file name generator turns
 * each string key into an entry name. The constructor checks its arguments and opens the cache,
 * and falls back to a reserve directory if the first one fails to open. resolveFile maps a key to
 * its entry's first file. writeStream fills a new entry from an input stream and keeps it only
 * after a complete copy.
 */
package app.cache;

import android.graphics.Bitmap;

import app.display.ImageDisplayTask;
import app.editor.CacheEditor;
import app.naming.FileNameGenerator;
import app.snapshot.CacheSnapshot;
import cd.FileStorage;
import app.util.FragmentViewModelFactories;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import net.ralmero.SoundLocalRepository;

public final class BitmapDiskCache implements FileStorage {

    public static final Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;

    /**
     * Set by openCache and dereferenced by both key methods, so construction only succeeds once it
     * is non-null.
     */
    public DiskLruCache diskCache;
    public final FileNameGenerator fileNameGenerator;

    public BitmapDiskCache(File cacheDir, File reserveCacheDir, FileNameGenerator fileNameGenerator, long cacheMaxSize) throws IOException {
        // Only negative sizes are rejected; 0 is accepted and becomes Long.MAX_VALUE below.
        if (cacheMaxSize < 0) {
            throw new IllegalArgumentException("cacheMaxSize argument must be positive number");
        }
        if (fileNameGenerator == null) {
            throw new IllegalArgumentException("fileNameGenerator argument must be not null");
        }

        // a size of 0 means the cache is unlimited
        long cacheMaxSize1 = cacheMaxSize == 0 ? Long.MAX_VALUE : cacheMaxSize;
        this.fileNameGenerator = fileNameGenerator;
        // With Integer.MAX_VALUE as the entry-count limit, the byte size is the effective bound.
        openCache(cacheDir, reserveCacheDir, cacheMaxSize1, Integer.MAX_VALUE);
    }

    /**
     * Tries cacheDir first, and on IOException recurses once into reserveCacheDir with a null
     * reserve, so at most two directories are tried. With no reserve the original exception is
     * rethrown. If the reserve also fails, its own exception propagates from the nested call.
     */
    public final void openCache(File cacheDir, File reserveCacheDir, long cacheMaxSize, int maxQuantityOfImagesPerCacheDir) throws IOException {
        try {
            this.diskCache = DiskLruCache.open(cacheDir, cacheMaxSize, maxQuantityOfImagesPerCacheDir);
        } catch (IOException e) {
            com.bumptech.glide.c_2.l(e);
            if (reserveCacheDir != null) {
                openCache(reserveCacheDir, null, cacheMaxSize, maxQuantityOfImagesPerCacheDir);
            }
            if (this.diskCache == null) {
                throw e;
            }
        }
    }

    /**
     * Returns the entry's first file, or null when the key has no entry or the lookup throws
     * IOException. The snapshot is closed in finally after the File has been taken from it.
     */
    @Override
    public final File resolveFile(String str) {
        CacheSnapshot snapshot = null;
        try {
            snapshot = this.diskCache.get(((SoundLocalRepository) this.fileNameGenerator).generate(str));
            return snapshot == null ? null : ((File[]) snapshot.files)[0];
        } catch (IOException e) {
            com.bumptech.glide.c_2.l(e);
            return null;
        } finally {
            if (snapshot != null) {
                snapshot.close();
            }
        }
    }

    /**
     * Returns false without reading the stream when edit yields no editor for the key.
     */
    @Override
    public final boolean writeStream(String str, InputStream inputStream, ImageDisplayTask imageDisplayTask) throws IOException {
        CacheEditor editor = this.diskCache.edit(((SoundLocalRepository) this.fileNameGenerator).generate(str));
        if (editor == null) {
            return false;
        }
        BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(editor.newOutputStream(), 32768);
        boolean copied = false;
        try {
            // If copyStream throws, copied stays false, the finally block aborts the entry and the
            // exception propagates.
            copied = FragmentViewModelFactories.copyStream(inputStream, bufferedOutputStream, imageDisplayTask);
        } finally {
            // Closing first pushes the buffered bytes into the entry before commit or abort
            // decides whether it is kept.
            FragmentViewModelFactories.closeSilently(bufferedOutputStream);
            // keep the entry only when the whole stream was copied
            if (copied) {
                editor.commit();
            } else {
                editor.abort();
            }
        }
        return copied;
    }
}
