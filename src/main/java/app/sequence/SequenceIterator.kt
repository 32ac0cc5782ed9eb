/*
 * Walks a GeneratorSequence lazily: the first value comes from getInitialValue, each later one
 * from getNextValue applied to the previous value, and a null ends the walk. hasNext and next
 * share cached state, so each value is computed only once.
 */
package app.sequence

class SequenceIterator<T : Any>(
    private val sequence: GeneratorSequence<T>,
) : Iterator<T> {
    // -2: nothing computed yet, -1: current value consumed, 0: no more values, 1: value ready
    private var state = -2
    private var value: T? = null

    @Suppress("UNCHECKED_CAST")
    private fun calcNext() {
        val nextItem = if (state == -2) {
            sequence.getInitialValue() as T?
        } else {
            // Here value is non-null, since state -1 is set only after next returns a value.
            sequence.getNextValue(value!!)
        }
        value = nextItem
        state = if (nextItem == null) 0 else 1
    }

    @Suppress("UNCHECKED_CAST")
    override fun next(): T {
        if (state < 0) {
            calcNext()
        }

        if (state == 0) {
            throw NoSuchElementException()
        }
        val result = value as T
        state = -1
        return result
    }

    override fun hasNext(): Boolean {
        if (state < 0) {
            calcNext()
        }
        return state == 1
    }

}
