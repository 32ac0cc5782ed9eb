/*
 * Turns a URI into a cache file location and writes downloaded streams there. The file name comes
 * from the name generator, which must be a HashCodeFileNameGenerator or the cast in resolveFile2
 * throws. The directory is the cache directory when it exists or can be created, and the fallback
 * directory otherwise. writeStream and resolveFile both resolve the location through resolveFile2.
 * writeStream copies into a ".tmp" sibling and only renames it onto the real name after a
 * successful copy.
 */
package app.filecache;

import com.nostra13.universalimageloader.utils.IoUtils;

import android.graphics.Bitmap;

import cd.FileStorage;

import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;

import com.nostra13.universalimageloader.utils.IoUtils.CopyListener;

import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class FileCache implements FileStorage {
   public static final Bitmap.CompressFormat COMPRESS_FORMAT = Bitmap.CompressFormat.PNG;
   public final File cacheDir;
   public final File fallbackDir;
   public final FileNameGenerator fileNameGenerator;

   public FileCache(File cacheDir, File fallbackDir, FileNameGenerator fileNameGenerator) {
      if (fileNameGenerator == null) {
         throw new IllegalArgumentException("fileNameGenerator argument must be not null");
      } else {
         this.cacheDir = cacheDir;
         this.fallbackDir = fallbackDir;
         this.fileNameGenerator = fileNameGenerator;
      }
   }

   /**
    * The cache directory is kept as-is if it exists or mkdirs succeeds. Otherwise the fallback is
    * used if it is non-null and exists or can be created. If neither works, the cache directory is
    * returned anyway, so the file may point into a directory that does not exist.
    */
   public final File resolveFile2(String uri) {
      String generate = ((HashCodeFileNameGenerator) this.fileNameGenerator).generate(uri);
      File dir = this.cacheDir;
      if (!dir.exists() && !dir.mkdirs()) {
         dir = this.fallbackDir;
         if (dir != null && (dir.exists() || dir.mkdirs())) {
            dir = this.fallbackDir;
         } else {
            dir = this.cacheDir;
         }
      }

      return new File(dir, generate);
   }

   @Override
   public final boolean writeStream(String uri, InputStream stream, CopyListener listener) throws IOException {
      File dest = resolveFile2(uri);
      // Data goes to a temporary file first and is renamed once fully copied.
      File tmpFile = new File(dest.getAbsolutePath() + ".tmp");
      boolean success = false;

      try {
         // The temporary file is written through a 32768-byte buffer; closing it in the inner
         // finally flushes the data before the rename below.
         BufferedOutputStream os = new BufferedOutputStream(new FileOutputStream(tmpFile), 32768);

         try {
            success = IoUtils.copyStream(stream, os, listener);
         } finally {
            IoUtils.closeSilently(os);
         }
      } finally {
         // A rename that fails turns an otherwise good copy into a failure, so the destination
         // never receives a partial file.
         if (success && !tmpFile.renameTo(dest)) {
            success = false;
         }
         if (!success) {
            // This runs in a finally, so the temporary file is also removed when the copy throws,
            // and the exception still propagates.
            tmpFile.delete();
         }
      }

      return success;
   }

   @Override
   public final File resolveFile(String uri) {
      return this.resolveFile2(uri);
   }
}
