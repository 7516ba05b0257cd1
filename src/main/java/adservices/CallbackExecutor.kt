package adservices

import java.util.concurrent.Executor

/** The executor the topics manager calls back on: kind 0 runs each callback at once on the calling thread. */
class CallbackExecutor(private val kind: Int) : Executor {
    override fun execute(command: Runnable) = command.run()
}
