package helpers

import android.content.Context
import android.net.Uri
import java.io.FileInputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.channels.FileChannel

/** File helpers of the emoji font loading. */
object AndroidContextHolder {
    /** Maps the font file at [uri] read-only into memory; null when it cannot be opened. */
    @JvmStatic
    fun mapFile(context: Context, uri: Uri?): ByteBuffer? {
        if (uri == null) return null
        return try {
            context.contentResolver.openFileDescriptor(uri, "r")?.use { descriptor ->
                FileInputStream(descriptor.fileDescriptor).use { stream ->
                    val channel = stream.channel
                    channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size())
                }
            }
        } catch (e: IOException) {
            null
        }
    }
}
