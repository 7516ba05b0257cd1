package q1

/** emoji2's (not served) MetadataListReader.read under the short name q1.e_2.s: the buffer stands for its metadata list. */
object e_2 {
    @JvmStatic
    fun s(buffer: java.nio.ByteBuffer): Any = buffer
}
