package app.core

import android.os.Build

/** The device's API level. */
object AndroidVersion {
    @JvmField
    val sdkInt: Int = Build.VERSION.SDK_INT
}
