/*
 * Holder with no state whose serializer() returns the shared SessionType instance.
 */
package json;

import app.serialization2.Serializer;

public final class JsonListCompanion {
    public final Serializer serializer() {
        return SessionType.INSTANCE;
    }
}
