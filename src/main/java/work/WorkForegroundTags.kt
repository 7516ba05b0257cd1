/*
 * Holds a WorkManager log tag for foreground work, built with the library's tag prefix.
 */
package work

import androidx.work.Logger

object WorkForegroundTags {
    val TAG: String = Logger.tagWithPrefix("WorkForegroundRunnable")
}
