/*
 * The long counterpart of IntSpan, with step 1, empty when first exceeds last, and equality and
 * hashing that treat all empty spans alike.
 */
package app.range;

public final class LongSpan extends LongSpanBase
{
    public LongSpan(long n, long n2) {
        super(n, n2);
    }

    public final boolean equals(final Object o) {
        if (!(o instanceof LongSpan)) {
            return false;
        }
        // Two empty spans are equal even when their bounds differ.
        if (this.first > this.last) {
            final LongSpan longSpan = (LongSpan)o;
            if (longSpan.first > longSpan.last) {
                return true;
            }
        }
        final LongSpan longSpan2 = (LongSpan)o;
        return this.first == longSpan2.first && this.last == longSpan2.last;
    }

    public final int hashCode() {
        if (this.first > this.last) {
            return -1;
        }
        final long first = this.first;
        final long last = this.last;
        // Each bound is folded to 32 bits by XOR of its halves, so 2..5 hashes to 31 * 2 + 5 = 67.
        return (int)(((long)31 * (first ^ first >>> 32)) + (last ^ last >>> 32));
    }

    public final String toString() {
        return this.first + ".." + this.last;
    }

    static {
        new LongSpan(1L, 0L);
    }
}
