package decode

import java.io.BufferedInputStream
import java.io.InputStream

/** A buffered stream whose buffer and mark limit the decoder can read and set. */
class BufferedStream(input: InputStream, size: Int) : BufferedInputStream(input, size) {
    var markLimit: Int
        get() = marklimit
        set(value) {
            marklimit = value
        }

    val buffer: ByteArray
        get() = buf
}
