package util;

/**
 * String building helpers that the compiler split out of the models' toString methods.
 */
public final class PathUtils {
    private PathUtils() {
    }

    /**
     * Appends the value and the closing text, and returns the whole string.
     */
    public static String appendAndFinish(StringBuilder builder, int value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
