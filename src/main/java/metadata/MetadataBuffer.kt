package metadata

import java.nio.ByteBuffer

/** A buffer of metadata to decode: its data and flags. */
class MetadataBuffer(var data: ByteBuffer?, var flags: Int) {
    fun hasFlag(flag: Int): Boolean = (flags and flag) == flag
}
