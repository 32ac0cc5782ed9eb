/*
 * Immutable holder for three values, with null-safe field-by-field equality, a 31-based hash over
 * all three fields and a (first, second, third) text form.
 */
package util;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class Triple implements Serializable {

    public final Object first;
    public final  Object second;
    public final Object third;

    /**
     * The second parameter is typed Serializable while the field is Object, so callers must pass a
     * Serializable there.
     */
    public Triple(Object first, Serializable second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Triple)) {
            return false;
        }

        Triple triple = (Triple) other;

        if (!Intrinsics.areEqual(this.first, triple.first)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.second, triple.second)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.third, triple.third)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        Object _object = this.first;
        // The hash is (h1 * 31 + h2) * 31 + h3 with null as 0: hashes 1, 2 and 3 give (31 + 2) *
        // 31 + 3 = 1026.
        int _var = (_object == null ? 0 : _object.hashCode()) * 31 ;
        Object _object2 = this.second;
        int _var2 = (_var + (_object2 == null ? 0 : _object2.hashCode())) * 31 ;
        Object _object3 = this.third;
        int result = _var2 + (_object3 != null ? _object3.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "(" + this.first + ", " + this.second + ", " + this.third + ')';
    }
}
