package net.ralmero;

import org.conscrypt.Conscrypt;

import sun.misc.Unsafe;

public abstract class PlatformChecks {
    /** Returns whether the available Conscrypt version is at least 2.1.0. */
    public static boolean isConscryptSupported() {
        Conscrypt.Version version = Conscrypt.version();
        if (version == null) {
            return false;
        }
        // Versions are compared by major, then minor, then patch: 3.0.0 passes on major, 2.0.9
        // fails on minor.
        if (version.major() != 2) {
            return version.major() > 2;
        }
        if (version.minor() != 1) {
            return version.minor() > 1;
        }
        // Any 2.1 release passes as long as patch() is non-negative.
        return version.patch() >= 0;
    }

    public static boolean isFlagSet() {
        return MusicServiceEntryPoint.supported;
    }

    /**
     * Sets a field in the given {@code target}.
     *
     * <p>This is an implementation of CAS idiom. A reference of current value must be passed as
     * {@code old} parameter.
     *
     * @param unsafe an instance of {@link sun.misc.Unsafe}.
     * @param target Java object whose field is updated.
     * @param offset offset of the field.
     * @param old current value, known to the caller.
     * @param newValue new value.
     */
    public static boolean compareAndSetField(
            Unsafe unsafe, Object target, long offset, Object old, Object newValue) {
        while (true) {
            // Repeats only while the field still holds old, so a failed swap without a change in
            // value is retried.
            if (unsafe.compareAndSwapObject(target, offset, old, newValue)) {
                return true;
            }
            Object current = unsafe.getObject(target, offset);
            // Compares references, not equals(); any other value ends the loop with false.
            if (current != old) {
                break;
            }
        }
        return false;
    }
}
