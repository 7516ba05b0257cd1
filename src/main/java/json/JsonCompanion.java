/*
 * Holder whose serializer() returns the shared LoadDetailsCoroutine instance, the serializer
 * JsonElement names in its annotation.
 */
package json;

import app.serialization2.Serializer;

public final class JsonCompanion {
    public final Serializer serializer() {
        return LoadDetailsCoroutine.INSTANCE;
    }
}
