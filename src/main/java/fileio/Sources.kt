package fileio

import okio.BufferedSource
import okio.FileHandle
import okio.FileSystem
import okio.Path
import okio.Source
import okio.buffer
import java.io.Closeable

/** Buffered readers of zip structures: zip numbers are little-endian, so the reads are too. */
object Sources {
    fun buffer(source: Source): ZipSource = ZipSource(source.buffer())
}

class ZipSource(private val source: BufferedSource) : Closeable {
    fun readInt(): Int = source.readIntLe()
    fun readShort(): Short = source.readShortLe()
    fun readLong(): Long = source.readLongLe()
    fun skip(byteCount: Long) = source.skip(byteCount)
    fun readString(byteCount: Long): String = source.readUtf8(byteCount)
    override fun close() = source.close()
}

/** Opens [path] for reading at any offset. */
fun FileSystem.openForReading(path: Path): FileHandle = openReadOnly(path)

/** A source that reads this file from [offset] on. */
fun FileHandle.sourceAt(offset: Long): Source = source(offset)
