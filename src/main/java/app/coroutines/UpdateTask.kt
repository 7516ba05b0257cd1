package app.coroutines

/** A posted update step (TaskRunner kind 11). */
fun interface UpdateTask {
    fun perform()
}
