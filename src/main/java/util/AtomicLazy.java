/*
 * Computes a value on the first getValue call and caches it. Concurrent callers may each run the
 * initializer, but a compare-and-set on the volatile field d publishes only one result.
 */
package util;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import app.functions.InitializerFunction;

import app.lazyvalue.UninitializedValue;

public final class AtomicLazy implements Lazy, Serializable {

    public volatile InitializerFunction initializer;
    public volatile Object d;
    public static final AtomicReferenceFieldUpdater valueUpdater = AtomicReferenceFieldUpdater.newUpdater(AtomicLazy.class, Object.class, "d");

    public AtomicLazy(InitializerFunction initializer) {
        this.initializer = initializer;
        this.d = UninitializedValue.INSTANCE;
    }

    public Object getValue() {
        boolean _boolean_;
        Object _value = this.d;
        if (_value != UninitializedValue.INSTANCE)
            return _value;
        InitializerFunction _initializer = this.initializer;
        if (_initializer != null) {
            // Runs outside any lock, so several threads may call the initializer at once, but only
            // the first compare-and-set below wins.
            Object newValue = _initializer.invoke();
            do {
                if (valueUpdater.compareAndSet(this, UninitializedValue.INSTANCE, newValue)) {
                    _boolean_ = true;
                    break;
                }
                _boolean_ = false;

            } while (valueUpdater.get(this) == UninitializedValue.INSTANCE);

            if (_boolean_) {
                // Only the winning thread drops the initializer, so a later caller that finds it
                // null knows d is already set.
                this.initializer = null;
                return newValue;
            }
        }

        return this.d;
    }

    @Override
    public String toString() {
        boolean _boolean_ = d != UninitializedValue.INSTANCE;
        return _boolean_ ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
