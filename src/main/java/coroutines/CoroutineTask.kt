package coroutines

/** A running task that can be told to finish. */
interface CoroutineTask {
    fun finish()
}
