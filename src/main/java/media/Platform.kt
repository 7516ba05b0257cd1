package media

import android.os.Build

/** The platform's API level. */
object Platform {
    @JvmField
    val LEVEL: Int = Build.VERSION.SDK_INT
}
