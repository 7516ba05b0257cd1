package compat

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat

/** ContextCompat.startForegroundService under the name the merged helper uses. */
object ServiceStarter {
    @JvmStatic
    fun startForeground(context: Context, intent: Intent) = ContextCompat.startForegroundService(context, intent)
}
