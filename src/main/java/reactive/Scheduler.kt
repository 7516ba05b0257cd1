package reactive

import disposables.Disposable

/** Runs tasks on its threads. */
abstract class Scheduler {
    abstract fun scheduleDirect(run: Runnable): Disposable
}
