/*
 * Holder with no state whose serializer() returns the shared MapSerializer instance.
 */
package json;

import app.serialization2.Serializer;

public final class MapCompanion {
    public final Serializer serializer() {
        return MapSerializer.INSTANCE;
    }
}
