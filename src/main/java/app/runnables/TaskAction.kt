package app.runnables

/** Runs a task handed on by a merged runnable; kind 12 runs a deferred task itself. */
class TaskAction(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        (target as Runnable).run()
    }
}
