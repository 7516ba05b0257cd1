package work

import android.content.Context
import android.os.PowerManager
import androidx.work.impl.utils.newWakeLock

/** WorkManager's WakeLocks.newWakeLock under the name the merged helper uses. */
object WakeLockHelper {
    @JvmStatic
    fun create(context: Context, tag: String): PowerManager.WakeLock = newWakeLock(context, tag)
}
