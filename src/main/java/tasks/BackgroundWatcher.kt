package tasks

/** A background watcher whose step is posted to the main thread. */
class BackgroundWatcher(@JvmField val action: Runnable)
