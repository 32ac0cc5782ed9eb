/*
 * Wraps a Throwable as a failure result. Two instances are equal when their exceptions are equal,
 * with null handled, and toString gives Failure(exception).
 */
package util;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class ResultFailure implements Serializable {

    public final  Throwable exception;

    public ResultFailure(Throwable exception) {
        this.exception = exception;
    }

    public final boolean equals(Object other) {
        return other instanceof ResultFailure && Intrinsics.areEqual(this.exception, ((ResultFailure) other).exception);
    }

    /**
     * Unlike equals, this needs a non-null exception.
     */
    public final int hashCode() { return this.exception.hashCode(); }

    public final String toString() { return "Failure(" + this.exception + ')'; }
}
