/*
 * Adds membership, value equality and hashing to IntSpanBase's step-1 progression, treating every
 * empty span as the same value.
 */
package app.range;

// Int range with a step of 1 from first to last; empty when first > last.
public final class IntSpan extends IntSpanBase {

    public static final IntSpan EMPTY;

    static {
        // 1..0 has first greater than last, the shape isEmpty treats as empty.
        EMPTY = new IntSpan(1, 0);
    }

    public IntSpan(final int n, final int n2) {
        super(n, n2, 1);
    }

    public final boolean contains(final int n) {
        return this.first <= n && n <= this.last;
    }

    @Override
    public final boolean equals(final Object o) {
        if (!(o instanceof IntSpan)) {
            return false;
        }
        // All empty spans are equal whatever their bounds, so 5..2 equals 1..0, and hashCode
        // returns -1 for every one of them.
        if (this.isEmpty() && ((IntSpan) o).isEmpty()) {
            return true;
        }
        final IntSpan intSpan = (IntSpan)o;
        return this.first == intSpan.first && this.last == intSpan.last;
    }

    @Override
    public final int hashCode() {
        if (this.isEmpty()) {
            return -1;
        }
        // For 2..5 this gives 2 * 31 + 5 = 67.
        return this.first * 31 + this.last;
    }

    @Override
    public final boolean isEmpty() {
        return this.first > this.last;
    }

    @Override
    public final String toString() {
        // Bounds are printed even when the span is empty, so EMPTY shows "1..0".
        return this.first + ".." + this.last;
    }
}
