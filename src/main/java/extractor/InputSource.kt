package extractor

/** ExoPlayer's ExtractorInput, with the calls the Matroska block reader makes. */
interface InputSource {
    fun skipFully(length: Int)

    fun readFully(target: ByteArray, offset: Int, length: Int, allowEndOfInput: Boolean): Boolean
}
