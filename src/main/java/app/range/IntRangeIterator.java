/*
 * The constructor decides once, from the sign of the step, whether the progression has any element
 * and where to start. After that, hasNext only reports the flag, and nextInt returns the current
 * value and advances it until the value equals last.
 */
package app.range;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMappedMarker;

/** Iterator over an int progression. next advances by step and returns last exactly once. */
public final class IntRangeIterator implements Iterator, KMappedMarker {
    public int nextValue;
    public boolean hasNextElement;
    public final int step;
    public final int last;

    /**
     * Empty when the start lies past last in the step's direction: (5, 3, 1) is empty with
     * nextValue 3, while (5, 3, -1) yields 5, 4, 3.
     */
    public IntRangeIterator(final int n, final int last, final int step) {
        this.step = step;
        this.last = last;
        boolean hasNextElement = true;
        if (step > 0) {
            if (n > last) {
                hasNextElement = false;
            }
        }
        else if (n < last) {
            hasNextElement = false;
        }
        this.hasNextElement = hasNextElement;
        int nextValue;
        if (hasNextElement) {
            nextValue = n;
        }
        else {
            nextValue = last;
        }
        this.nextValue = nextValue;
    }

    public final int nextInt() {
        final int nextValue = this.nextValue;
        // Iteration stops only when the value equals last exactly, so last must lie a whole number
        // of steps from the start.
        if (nextValue == this.last) {
            if (!this.hasNextElement) {
                throw new NoSuchElementException();
            }
            // Clearing the flag makes the next hasNext false and any further nextInt throw
            // NoSuchElementException.
            this.hasNextElement = false;
            return nextValue;
        }
        else {
            this.nextValue = this.step + nextValue;
            return nextValue;
        }
    }

    public final Object nextBoxed() {
        return nextInt();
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
