/*
 * Computes its value on the first getValue call and caches it, dropping the initializer afterward,
 * with no locking or volatile fields.
 */
package util;

import java.io.Serializable;

import app.functions.InitializerFunction;

import app.lazyvalue.UninitializedValue;

import app.runtime.Intrinsics;

public final class UnsafeLazy implements Lazy, Serializable {
    public InitializerFunction initializer;
    public Object value;

    public UnsafeLazy(InitializerFunction initializer) {
        this.initializer = initializer;
        this.value = UninitializedValue.INSTANCE;
    }

    public Object getValue() {
        // With no synchronization, two threads that reach this check together may both run the
        // initializer.
        if (this.value == UninitializedValue.INSTANCE) {
            InitializerFunction _initial = this.initializer;
            Intrinsics.checkNotNull(_initial);

            this.value = _initial.invoke();
            this.initializer = null;
        }

        return this.value;
    }

    @Override
    public String toString() {
        // Calls getValue only once the value is set, so printing never triggers the initializer.
        return (value != UninitializedValue.INSTANCE ? Boolean.valueOf(true) : Boolean.valueOf(false)) ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
