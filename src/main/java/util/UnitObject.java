/*
 * Single shared instance standing for "no result"; its toString returns "kotlin.Unit".
 */
package util;

public final class UnitObject {
    public static final UnitObject INSTANCE = new UnitObject();
    public final String toString() {
        return "kotlin.Unit";
    }
}
