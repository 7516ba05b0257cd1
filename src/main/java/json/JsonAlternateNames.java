/*
 * Annotation kept at runtime so reflection can read its array of names.
 */
package json;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface JsonAlternateNames {
    String[] names();
}
