/*
 * Holds an enum-keyed map of levels, stored exactly as passed in.
 */
package app.annotations;

import java.util.EnumMap;

public final class AnnotationLevelMap {
    public final EnumMap levels;

    public AnnotationLevelMap(EnumMap enumMap) {
        this.levels = enumMap;
    }
}
