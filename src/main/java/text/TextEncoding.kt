package text

import java.nio.charset.Charset

/** The string's bytes in [charset] (ktor's charset encoding under the name the JSON writers use). */
fun String.encodeToBytes(charset: Charset): ByteArray = toByteArray(charset)
