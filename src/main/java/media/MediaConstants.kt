package media

import java.util.UUID

/** ExoPlayer constants (C) the merged adapter reads. */
object MediaConstants {
    /** C.UUID_NIL. */
    @JvmField
    val DEFAULT_UUID: UUID = UUID(0L, 0L)
}
