/*
 * Singleton primitive for the JSON null value. Its content is the four-letter text null, it
 * reports itself as not a string, and SessionController both serializes it and is returned by
 * serializer().
 */
package json;

import app.serialization2.SerializeWith;
import app.serialization2.Serializer;

@SerializeWith(with = SessionController.class)
public final class JsonNull extends JsonPrimitive {
    public static final JsonNull INSTANCE = new JsonNull();

    @Override
    public final String content() {
        return "null";
    }

    @Override
    public final boolean isString() {
        return false;
    }

    public final Serializer serializer() {
        return SessionController.INSTANCE;
    }
}
