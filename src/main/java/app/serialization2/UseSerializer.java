/*
 * Annotation kept at run time that names a class, with the Serializer interface as the default.
 */
package app.serialization2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface UseSerializer
{
    Class with() default Serializer.class;
}
