/*
 * Represents a version printed as 1.major.minor. It checks that each part lies within 0 to 255 and
 * packs them into one int used for ordering, equality and hashing.
 */
package util;

import kotlin.ranges.IntRange;

import kotlin.jvm.internal.Intrinsics;

public final class KotlinVersion implements Comparable {
    public final int major;
    public final int minor;

    public static final KotlinVersion CURRENT = new KotlinVersion(9, 0);

    public KotlinVersion(int major, int minor) {
        this.major = major;
        this.minor = minor;
        boolean _boolean = (new IntRange(0, 255).contains(1) && new IntRange(0, 255).contains(major) && new IntRange(0, 255).contains(minor));
        if (!_boolean) {
            String msg = "Version components are out of range: 1." + major + '.' + minor;
            throw new IllegalArgumentException(msg.toString());
        }
        // For major 2 and minor 3 this gives 65536 + 512 + 3 = 66051, and toString prints 1.2.3;
        // the 0 to 255 range keeps each part in its own byte.
        this.packed = 0x10000 + (major << 8) + minor;
    }

    public final int packed;

    @Override
    public final int compareTo(Object obj) {
        Intrinsics.checkNotNullParameter((KotlinVersion)obj, "other");
        // Subtraction cannot overflow here because packed values differ by less than 65536.
        return packed - ((KotlinVersion)obj).packed;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        boolean _boolean = obj instanceof KotlinVersion;
        return _boolean ? packed == ((KotlinVersion)obj).packed : false;
    }

    @Override
    public final int hashCode() { return packed; }

    @Override
    public final String toString() { return "1." + major + '.' + minor; }
}
