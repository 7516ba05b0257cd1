package app.sync

/** Runs a sync of [target]. */
class SyncTask(private val target: SyncTarget, private val kind: Int) : Runnable {
    override fun run() {
        target.sync()
    }
}
