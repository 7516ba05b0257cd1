/*
 * Decompresses the unread bytes of one ByteArrayReader into another, reusing the output reader's
 * array when it is large enough. The given Inflater is reset on every exit path, so the caller can
 * reuse it.
 */
package parsing

import java.util.zip.DataFormatException
import java.util.zip.Inflater

/** Inflates a reader's remaining bytes into another (ExoPlayer's Util.inflate). */
object InflaterHelper {
    /** False when the input is not a complete deflate stream. */
    @JvmStatic
    fun inflate(input: ByteArrayReader, output: ByteArrayReader, inflater: Inflater): Boolean {
        if (input.bytesLeft() <= 0) return false
        var outputData = output.data
        // The new array starts at twice the compressed length when the current one is smaller than
        // the input.
        if (outputData.size < input.bytesLeft()) outputData = ByteArray(2 * input.bytesLeft())
        inflater.setInput(input.data, input.position, input.bytesLeft())
        try {
            var outputSize = 0
            while (true) {
                outputSize += inflater.inflate(outputData, outputSize, outputData.size - outputSize)
                if (inflater.finished()) {
                    output.reset(outputData, outputSize)
                    return true
                }
                if (inflater.needsDictionary() || inflater.needsInput()) return false
                // When the buffer is full it doubles, so the next inflate call has room to write.
                if (outputSize == outputData.size) outputData = outputData.copyOf(outputData.size * 2)
            }
        } catch (e: DataFormatException) {
            return false
        } finally {
            inflater.reset()
        }
    }
}
