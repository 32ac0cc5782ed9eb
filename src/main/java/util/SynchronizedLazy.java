/*
 * Computes its value on the first getValue call and caches it. The initializer runs at most once,
 * because the check and the call both happen while holding a lock on the instance itself.
 */
package util;

import java.io.Serializable;

import app.functions.InitializerFunction;

import app.lazyvalue.UninitializedValue;

import app.runtime.Intrinsics;

public final class SynchronizedLazy implements Lazy, Serializable {

    public InitializerFunction initializer;
    public volatile Object value;
    public final Object lock;

    public SynchronizedLazy(InitializerFunction initializer) {
        this.initializer = initializer;
        this.value = UninitializedValue.INSTANCE;
        this.lock = this;
    }

    public Object getValue() {
        Object _value = this.value;
        // Fast path: once the value is set, the volatile read returns it without taking the lock.
        if (_value != UninitializedValue.INSTANCE) {
            return _value;
        } else {
            synchronized (this.lock) {
                // Read again inside the lock because another thread may have finished initializing
                // while this one waited.
                _value = this.value;
                if (_value == UninitializedValue.INSTANCE) {
                    InitializerFunction _initializer = this.initializer;
                    Intrinsics.checkNotNull(_initializer);


                    // If invoke throws, value and initializer are left unchanged, so the next call
                    // tries again.
                    _value = _initializer.invoke();
                    this.value = _value;
                    this.initializer = null;
                }

                return _value;
            }
        }

    }

    @Override
    public String toString() {
        boolean _boolean_ = value != UninitializedValue.INSTANCE;

        return _boolean_ ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
