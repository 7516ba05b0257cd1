package work

import java.util.concurrent.CancellationException

/** WorkManager's WorkerStoppedException: the work was stopped, with the stop reason. */
class DateFormatter(@JvmField val reason: Int) : CancellationException("The worker was stopped, reason $reason")
