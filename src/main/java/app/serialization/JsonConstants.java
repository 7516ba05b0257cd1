/*
 * Holds a default index of zero and, at class load, passes a JsonConfigLambda of kind 0 to a
 * static call on an external class.
 */
package app.serialization;

public abstract class JsonConstants {

    public static final int DEFAULT_INDEX = 0;

    static {
        com.bumptech.glide.c_2.b(new JsonConfigLambda(0));
    }
}
