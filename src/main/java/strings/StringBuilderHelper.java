package strings;

/**
 * String building steps that the compiler split out of the app's toString methods and messages.
 */
public final class StringBuilderHelper {
    private StringBuilderHelper() {
    }

    /**
     * Appends the value and the closing text, and returns the whole string.
     */
    public static String build(StringBuilder builder, Object value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    /**
     * The five parts joined in order.
     */
    public static String concat(String first, String second, String third, String fourth, String fifth) {
        return first + second + third + fourth + fifth;
    }
}
