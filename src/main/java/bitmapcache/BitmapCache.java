/*
 * String-keyed bitmap cache contract: fetch, store or remove one entry, or list every cached
 * value.
 */
package bitmapcache;

import android.graphics.Bitmap;

import java.util.Collection;

public interface BitmapCache {
    Collection values();

    Bitmap getBitmap(String key);

    boolean putBitmap(String key, Bitmap bitmap);

    Bitmap removeBitmap(String key);
}
