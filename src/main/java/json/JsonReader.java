/*
 * Decoder contract that joins value and structure decoding, exposes a ParserContext, and reads
 * whole JsonElements.
 */
package json;

import codec.StructureDecoder;
import codec.ValueDecoder;

public interface JsonReader extends ValueDecoder, StructureDecoder {
    ParserContext getPrimitive();

    JsonElement readElement();
}
