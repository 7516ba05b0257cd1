/*
 * Declares writing an object to an encoder, reading one back from a decoder and exposing the
 * element descriptor.
 */
package app.serialization2;

import app.encoding.Decoder;
import app.encoding.Encoder;
import app.layout.ElementDescriptor;

public interface Serializer
{
    void serialize(Encoder encoder, Object obj);

    Object deserialize(Decoder decoder);

    ElementDescriptor getDescriptor();
}
