package work

import androidx.work.request.v_2

/**
 * Evaluated once, on first access of WorkForegroundTags, then reused by every reader.
 */
object WorkForegroundTags {
    val TAG: String = v_2.g("WorkForegroundRunnable")
}
