package logsink

import android.util.Log

/** Writes log lines to logcat at the level [kind] names (Log.VERBOSE .. Log.ASSERT; others print at info). */
class LogSink(private val kind: Int) {
    fun write(tag: String, message: String) {
        Log.println(if (kind in Log.VERBOSE..Log.ASSERT) kind else Log.INFO, tag, message)
    }
}
