package tasks

/** One step of a background watcher, run on the main thread. */
class BackgroundWatcherStep(private val watcher: BackgroundWatcher, private val kind: Int) : Runnable {
    override fun run() {
        watcher.action.run()
    }
}
