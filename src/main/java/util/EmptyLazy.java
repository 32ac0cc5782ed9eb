/*
 * A Lazy whose value is always null, so getValue returns null and toString returns "null".
 */
package util;

import java.io.Serializable;

public final class EmptyLazy implements Lazy, Serializable {

    public final Object value = null;

    @Override
    public final Object getValue() { return value; }

    @Override
    public final String toString() { return String.valueOf(value); }

}
