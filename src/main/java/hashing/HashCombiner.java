package hashing;

/**
 * One step of a data class's hashCode, split out by the compiler: adds the (non-null) value's
 * hash to the running result and multiplies by the factor.
 */
public final class HashCombiner {
    private HashCombiner() {
    }

    public static int combine(Object value, int result, int factor) {
        return (result + value.hashCode()) * factor;
    }
}
