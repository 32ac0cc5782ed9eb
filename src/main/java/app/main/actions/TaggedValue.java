/*
 * Immutable pairing of an arbitrary value with an int kind tag, exposed as a Marker.
 */
package app.main.actions;

import markers.Marker;

public final class TaggedValue implements Marker {
    public final Object value;

    public final int kind;

    public TaggedValue(Object value, int kind) {
        super();
        this.value = value;
        this.kind = kind;
    }
}
