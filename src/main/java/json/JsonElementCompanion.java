/*
 * Holder whose serializer() returns the shared PrimitiveSerializer, the serializer JsonPrimitive
 * declares.
 */
package json;

import app.serialization2.Serializer;

public final class JsonElementCompanion {
    public final Serializer serializer() {
        return PrimitiveSerializer.INSTANCE;
    }
}
