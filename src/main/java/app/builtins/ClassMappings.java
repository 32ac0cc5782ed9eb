/*
 * Bundles three maps that PlatformTypeMapper fills: from each PrimitiveType to its array class,
 * and from each primitive class to its array class and back.
 */
package app.builtins;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

public final class ClassMappings {
    public final Map enumToClass;
    public final Map classToMapped;
    public final Map mappedToClass;

    public ClassMappings(
            EnumMap enumToClass2,
            HashMap classToMapped2,
            HashMap mappedToClass2) {
        this.enumToClass = enumToClass2;
        this.classToMapped = classToMapped2;
        this.mappedToClass = mappedToClass2;
    }
}
