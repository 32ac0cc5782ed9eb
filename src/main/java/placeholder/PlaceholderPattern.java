/*
 * Compiles a ${...} placeholder pattern when the class loads; value is always 0.
 */
package placeholder;

import java.util.regex.Pattern;

public abstract class PlaceholderPattern {


    public static final int value;

    static {
        value = 0;
        Pattern.compile("\\$\\{(.*?)\\}");
    }


}
