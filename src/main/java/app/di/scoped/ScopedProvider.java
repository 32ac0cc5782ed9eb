/*
 * Wraps a javax.inject.Provider so that the delegate's get runs only once and every later call
 * returns the same result. It uses double-checked locking on volatile fields, with UNINITIALIZED
 * marking "not yet computed".
 */
package app.di.scoped;

public final class ScopedProvider implements javax.inject.Provider {
    public static final Object UNINITIALIZED = new Object();

    public volatile javax.inject.Provider provider;
    public volatile Object instance = UNINITIALIZED;


    public ScopedProvider(javax.inject.Provider provider2) {
        this.provider = provider2;
    }

    /**
     * A delegate that is already a ScopedProvider is returned unchanged, so providers are never
     * wrapped twice.
     */
    public static javax.inject.Provider of(javax.inject.Provider delegate) {
        if (delegate instanceof ScopedProvider) {
            return delegate;
        }
        return new ScopedProvider(delegate);
    }

    @Override
    public final Object get() {
        // Reading the volatile field once lets every call after the first return without taking
        // the lock.
        Object result = this.instance;

        if (result == UNINITIALIZED) {
            synchronized(this) {
                result = this.instance;
                if (result == UNINITIALIZED) {
                    // The delegate runs while the lock is held. A recursive get from the same
                    // thread re-enters the lock and may store its own result first.
                    result = this.provider.get();
                    Object currentInstance = this.instance;

                    // A nested call to get() may already have stored an instance; it has to be the same one.
                    boolean didInitializeRecursively = currentInstance != UNINITIALIZED;

                    if (didInitializeRecursively && currentInstance != result) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + currentInstance + " & " + result + ". This is likely due to a circular dependency.");
                    }
                    this.instance = result;
                    // The delegate is released once the result is stored. Later calls see instance
                    // set, so they never dereference the nulled provider.
                    this.provider = null;
                }
            }
        }

        return result;
    }
}
