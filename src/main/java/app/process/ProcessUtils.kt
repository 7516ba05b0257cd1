/*
 * Lists the running processes that share this app's uid. Each one is flagged when its name equals
 * the app's default process name. The object also holds two Variant constants and a session id
 * Key.
 */
package app.process

import android.app.ActivityManager
import android.content.Context
import keys.Key

object ProcessUtils {

    val KIND_FIRST = Variant(0)
    val KIND_SECOND = Variant(1)

    val SESSION_ID_KEY = Key("session_id")

    fun getSameUidProcesses(context: Context): ArrayList<ProcessInfo> {
        val uid = context.applicationInfo.uid
        val processName = context.applicationInfo.processName

        val activityManager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        // A missing ActivityManager or a null process list yields an empty result rather than an
        // exception.
        val runningAppProcesses = activityManager?.runningAppProcesses.orEmpty().toList()

        return runningAppProcesses
            .filter { it.uid == uid }
            .mapTo(ArrayList(runningAppProcesses.size)) {
                ProcessInfo(
                    it.processName == processName,
                    it.processName,
                    it.pid,
                    it.importance,
                )
            }
    }
}
