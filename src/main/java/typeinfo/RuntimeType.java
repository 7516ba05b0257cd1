/*
 * Serializable contract for a type descriptor. It reports its Java class and creates an array of a
 * given length for that type.
 */
package typeinfo;

import java.io.Serializable;

public interface RuntimeType extends Serializable {
    Class<?> javaClass();

    Object newArray(int size);
}
