/*
 * Holds the bounds of a long progression whose step is always 1 and hands out a fresh
 * LongSpanIterator over them on each iteration.
 */
package app.range;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;

public abstract class LongSpanBase implements Iterable, KMappedMarker
{
    public final long first;
    public final long last;
    public final long step;

    /**
     * When start is not below end the alignment is skipped, so (5, 2) stores the empty span 5..2.
     */
    public LongSpanBase(long start, long end) {
        this.step = 1L;
        this.first = start;
        // Aligns the end to the step; with a step of 1 the end stays as given.
        if (start < end) {
            // Any long % 1 is 0, so n3 ends at 0: (3, 10) keeps last at 10.
            long n = end % 1L;
            if (n < 0L) {
                n += 1L;
            }
            long n2 = start % 1L;
            if (n2 < 0L) {
                n2 += 1L;
            }
            long n3 = (n - n2) % 1L;
            if (n3 < 0L) {
                n3 += 1L;
            }
            end -= n3;
        }
        this.last = end;
    }

    @Override
    public final Iterator iterator() {
        // Each call creates a new iterator, so the same span can be iterated any number of times.
        return new LongSpanIterator(this.first, this.last, this.step);
    }
}
