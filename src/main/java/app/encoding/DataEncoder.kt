package app.encoding

import java.io.File

/** Writes data to a file; true when all of it was written. */
interface DataEncoder {
    fun writeStreamToFile(source: Any?, file: File, options: EncodingOptions): Boolean
}
