package adstyle;

/**
 * Size of a native ad view. value is the layout attribute's number; the order is relied on, the
 * views pick their layout by ordinal (banner, native, rectangle).
 */
public enum AdSize {
    Small(0),
    Medium(1),
    Large(2);

    public final int value;

    AdSize(int value) {
        this.value = value;
    }
}
