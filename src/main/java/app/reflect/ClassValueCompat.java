/*
 * Checks during class initialization whether java.lang.ClassValue can be loaded, and builds
 * ClassCache instances around a given AlbumMapper.
 */
package app.reflect;

import helpers.FragmentViewModelFactories;

import albumdetail.AlbumMapper;

import util.ResultFailure;

public abstract class ClassValueCompat {
    public static final int compatibilityVersion;

    static {
        compatibilityVersion = 0;
        Object result;
        try {
            result = Class.forName("java.lang.ClassValue");
        } catch (Throwable error) {
            // Any Throwable from the lookup, linkage errors included, is wrapped as a failure
            // value instead of escaping static initialization.
            result = FragmentViewModelFactories.failure(error);
        }

        if (!(result instanceof ResultFailure)) {
            Class loaded = (Class) result;
            result = Boolean.TRUE;
        }

        // A failed lookup maps to false, and a loaded class maps to true.
        Boolean fallback = Boolean.FALSE;
        ((Boolean) (result instanceof ResultFailure ? fallback : result)).booleanValue();
    }

    public static final ClassCache createCache(AlbumMapper factory) {
        return new ClassCache(factory);
    }
}
