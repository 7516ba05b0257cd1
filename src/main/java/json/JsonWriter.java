/*
 * Encoder contract that joins value and structure encoding, exposes a ParserContext, and writes
 * whole JsonElements.
 */
package json;

import codec.StructureEncoder;
import codec.ValueEncoder;

public interface JsonWriter extends ValueEncoder, StructureEncoder {
    ParserContext getPrimitive();

    void writeElement(JsonElement jsonElement);
}
