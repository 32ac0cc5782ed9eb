/*
 * Annotation carrying a required text value plus alternate texts, kept at runtime so reflection
 * can read them; the alternates default to an empty array.
 */
package app.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface LocalizedText {
    String[] alternate() default {};

    String value();
}
