/*
 * Map key for a class loader that holds the loader only weakly, so the key does not keep it alive,
 * while hashing and equality follow the loader's identity.
 */
package app.reflect;

import java.lang.ref.WeakReference;

public final class ClassLoaderKey {
    public final WeakReference loaderRef;
    public final int identityHash;

    public ClassLoaderKey(ClassLoader loader) {
        loaderRef = new WeakReference(loader);
        // Computed at construction, so the hash stays stable after the loader has been collected.
        identityHash = System.identityHashCode(loader);
    }

    // 按 loader 引用比较
    @Override
    public final boolean equals(Object other) {
        // A collected loader reads as null, so two keys whose loaders are both gone compare equal.
        return other instanceof ClassLoaderKey && loaderRef.get() == ((ClassLoaderKey) other).loaderRef.get();
    }

    @Override
    public final int hashCode() {
        return identityHash;
    }

    @Override
    public final String toString() {
        ClassLoader loader = (ClassLoader) loaderRef.get();
        if (loader != null) {
            String text = loader.toString();
            if (text != null) {
                return text;
            }
        }
        return "<null>";
    }
}
