/*
 * Immutable holder for two values, with null-safe equality over both fields, a hash that combines
 * them and a (first, second) text form.
 */
package util;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class Pair2 implements Serializable {

    public final  Object first;
    public final  Object second;

    public Pair2(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }

        if (!(obj instanceof Pair2)) return false;

        Pair2 _Pair = (Pair2) obj;
        if (!Intrinsics.areEqual(this.first, _Pair.first)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.second, _Pair.second)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        Object obj = this.first;
        int result = 0;
        // The hash is 31 times the first hash plus the second, with null counting as 0: hashes 2
        // and 5 give 67.
        int _int = (obj == null ? 0 : obj.hashCode()) * 31;
        Object obj_2 = this.second;
        if (obj_2 != null) {
            result = obj_2.hashCode();
        }

        return _int + result;
    }

    @Override
    public final String toString() {
        // For first "a" and second 1 this prints (a, 1).
        return "(" + this.first + ", " + this.second + ')';
    }
}
