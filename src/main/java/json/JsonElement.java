/*
 * Abstract root of the JSON element types, serialized through LoadDetailsCoroutine, with a shared
 * JsonCompanion.
 */
package json;

import app.serialization2.SerializeWith;

@SerializeWith(with = LoadDetailsCoroutine.class)
public abstract class JsonElement {
    public static final JsonCompanion Companion = new JsonCompanion();
}
