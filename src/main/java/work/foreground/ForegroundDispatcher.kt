/*
 * Builds the intent that asks WorkManager's foreground service to start a work item, named by spec
 * id and generation, showing the given foreground notification info.
 */
package work.foreground

import android.content.Context
import android.content.Intent
import androidx.work.ForegroundInfo
import androidx.work.impl.foreground.SystemForegroundDispatcher
import androidx.work.impl.model.WorkGenerationalId

/** WorkManager's SystemForegroundDispatcher intents under the name the merged helper uses. */
object ForegroundDispatcher {
    @JvmStatic
    fun createStartIntent(context: Context, id: WorkGenerationalId, info: ForegroundInfo): Intent =
        SystemForegroundDispatcher.createStartForegroundIntent(context, id, info)
}
