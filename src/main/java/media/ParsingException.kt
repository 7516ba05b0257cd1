/*
 * An IOException that also records whether the content was malformed and a data-type code, both
 * readable as fields.
 */
package media

import java.io.IOException

/** ExoPlayer's ParserException. */
class ParsingException(
    message: String?,
    cause: Throwable?,
    @JvmField val contentIsMalformed: Boolean,
    @JvmField val dataType: Int
) : IOException(message, cause) {
    /**
     * malformed takes cause before message, the reverse of the constructor, and always sets
     * contentIsMalformed to true and dataType to 1.
     */
    companion object {
        /** ParserException.createForMalformedContainer. */
        @JvmStatic
        fun malformed(cause: Throwable?, message: String?): ParsingException =
            ParsingException(message, cause, true, 1)
    }
}
