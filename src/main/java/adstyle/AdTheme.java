package adstyle;

/**
 * Colour theme of a native ad view. value is the layout attribute's number.
 */
public enum AdTheme {
    Light(0),
    Dark(1);

    public final int value;

    AdTheme(int value) {
        this.value = value;
    }
}
