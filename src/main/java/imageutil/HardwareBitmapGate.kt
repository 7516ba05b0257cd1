package imageutil

import imagesize.TargetSize

/** Coil's HardwareBitmapService: whether hardware bitmaps may be used. */
interface HardwareBitmapGate {
    fun allowsSize(size: TargetSize): Boolean

    fun allowsOnWorker(): Boolean
}
