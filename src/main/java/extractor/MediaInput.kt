package extractor

/** The input of a media extractor: its position, length and bytes peeked ahead. */
interface MediaInput {
    val position: Long
    val length: Long

    fun peekFully(target: ByteArray, offset: Int, length: Int, allowEndOfInput: Boolean): Boolean
}
