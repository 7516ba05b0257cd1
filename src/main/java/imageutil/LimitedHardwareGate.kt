package imageutil

import imagesize.TargetSize
import java.io.File

/** Coil's LimitedFileDescriptorHardwareBitmapService (API 26/27): hardware bitmaps only while few file descriptors are open. */
class LimitedHardwareGate : HardwareBitmapGate {
    override fun allowsSize(size: TargetSize): Boolean {
        val width = size.width
        val height = size.height
        // Small bitmaps are never worth a hardware allocation.
        return !(width is Int && width < 100) && !(height is Int && height < 100)
    }

    override fun allowsOnWorker(): Boolean = (File("/proc/self/fd").list()?.size ?: 0) < 800
}
