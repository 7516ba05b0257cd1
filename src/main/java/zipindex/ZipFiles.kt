package zipindex

import fileio.ZipSource
import okio.Path
import okio.Path.Companion.toPath
import java.io.IOException

/** Reading a zip archive's central directory. */
object ZipFiles {
    private const val CENTRAL_FILE_HEADER_SIGNATURE = 0x02014b50

    fun formatSignature(signature: Int): String = "0x" + Integer.toHexString(signature)

    /** Reads one central directory header; [source] is left at the next one. */
    fun readEntry(source: ZipSource): ZipIndexEntry {
        val signature = source.readInt()
        if (signature != CENTRAL_FILE_HEADER_SIGNATURE) {
            throw IOException("bad zip: expected " + formatSignature(CENTRAL_FILE_HEADER_SIGNATURE) + " but was " + formatSignature(signature))
        }
        // version made by, version needed, flags, compression, time, date, crc, compressed size
        source.skip(20L)
        val size = source.readInt().toLong() and 0xffffffffL
        val nameSize = source.readShort().toInt() and 0xffff
        val extraSize = source.readShort().toInt() and 0xffff
        val commentSize = source.readShort().toInt() and 0xffff
        // disk number, internal and external attributes
        source.skip(8L)
        val offset = source.readInt().toLong() and 0xffffffffL
        val name = source.readString(nameSize.toLong())
        source.skip(extraSize.toLong())
        source.skip(commentSize.toLong())
        val path = "/".toPath() / name
        return ZipIndexEntry(path, name.endsWith("/"), size, offset)
    }

    /** The entries by path. */
    fun buildIndex(entries: List<ZipIndexEntry>): Map<Path, ZipIndexEntry> =
        entries.associateBy { it.canonicalPath }
}
