/*
 * Abstract JSON primitive whose toString is its content() text. Subclasses supply that text and
 * say through isString whether it is a string.
 */
package json;

import app.serialization2.SerializeWith;

@SerializeWith(with = PrimitiveSerializer.class)
public abstract class JsonPrimitive extends JsonElement {
    public static final JsonElementCompanion Companion = new JsonElementCompanion();

    @Override
    public String toString() {
        return content();
    }

    public abstract String content();

    public abstract boolean isString();
}
