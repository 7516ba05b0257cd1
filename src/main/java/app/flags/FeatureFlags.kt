package app.flags

import android.util.Log
import logging.LogLevel

/** The remote feature flags that RemoteConfigSetup is built with (one Koin single). */
class FeatureFlags {
    /** Writes the message to the log at its level; NONE writes nothing. */
    fun logIfEnabled(level: LogLevel, msg: String) {
        val priority = when (level) {
            LogLevel.DEBUG -> Log.DEBUG
            LogLevel.INFO -> Log.INFO
            LogLevel.WARNING -> Log.WARN
            LogLevel.ERROR -> Log.ERROR
            LogLevel.NONE -> return
        }
        Log.println(priority, "FeatureFlags", msg)
    }
}
