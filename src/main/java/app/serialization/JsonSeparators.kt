/*
 * Encodes "[", "]" and "," once in the given charset; ChunkedBodyEmitter copies the comma bytes
 * between values.
 */
package app.serialization

import text.encodeToBytes
import java.nio.charset.Charset

class JsonSeparators(charset: Charset) {
    val openBracket: ByteArray = "[".encodeToBytes(charset)
    val closeBracket: ByteArray = "]".encodeToBytes(charset)
    val comma: ByteArray = ",".encodeToBytes(charset)
}
