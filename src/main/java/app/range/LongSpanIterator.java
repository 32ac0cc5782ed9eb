/*
 * The constructor sets the empty-or-not flag once from the sign of the step and picks the starting
 * value. nextBoxed then returns the current value and advances it until the value equals last, at
 * which point it clears the flag.
 */
package app.range;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMappedMarker;

// Iterator over a long progression; next advances by step and returns last exactly once.
public final class LongSpanIterator implements Iterator, KMappedMarker
{
    public final long step;
    public final long last;
    public boolean hasNextElement;
    public long nextValue;

    /**
     * (0, 6, 2) yields 0, 2, 4, 6; (3, 0, 1) is empty and sets nextValue to 0.
     */
    public LongSpanIterator(long start, long last, long step) {
        super();
        this.step = step;
        this.last = last;
        if (step > 0L) {
            if (start > last) {
                hasNextElement = false;
            }
            else {
                hasNextElement = true;
            }
        }
        else if (start < last) {
            hasNextElement = false;
        }
        else {
            hasNextElement = true;
        }
        this.nextValue = this.hasNextElement ? start : last;
    }

    public final Object nextBoxed() {
        long nextValue = this.nextValue;
        // The stop test is exact equality with last, so last must be a whole number of steps from
        // the start.
        if (nextValue == this.last) {
            if (this.hasNextElement) {
                // After last is returned the flag is false, so the next call throws
                // NoSuchElementException.
                this.hasNextElement = false;
            }
            else {
                throw new NoSuchElementException();
            }
        }
        else {
            this.nextValue = this.step + nextValue;
        }
        // The long is boxed to a Long for the Object return type.
        return nextValue;
    }

    public final void throwReadOnly() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean hasNext() {
        return this.hasNextElement;
    }

    @Override
    public final Object next() {
        return nextBoxed();
    }

    @Override
    public final void remove() {
        throwReadOnly();
        throw null;
    }
}
