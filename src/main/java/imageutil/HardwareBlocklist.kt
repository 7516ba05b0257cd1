package imageutil

import android.os.Build

/** Coil's HardwareBitmaps blocklist: devices whose hardware bitmaps are known to fail. */
object HardwareBlocklist {
    @JvmField
    val isBlocked: Boolean = Build.VERSION.SDK_INT == 26 && Build.MODEL.orEmpty().startsWith("SM-")
}
