/*
 * Pairs a value-computing callback with a concurrent map that starts empty;
 * ClassValueCompat.createCache returns it.
 */
package app.reflect;

import albumdetail.AlbumMapper;

import functions.ValueCallback;

import java.util.concurrent.ConcurrentHashMap;

public final class ClassCache extends CacheBase {
    public final ValueCallback container;
    public final ConcurrentHashMap cache;

    public ClassCache(AlbumMapper container) {
        this.container = container;
        this.cache = new ConcurrentHashMap();
    }
}
