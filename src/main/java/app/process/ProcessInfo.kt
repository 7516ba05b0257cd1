package app.process

/** Firebase Sessions' ProcessDetails: whether it is the app's main process, its name, pid and importance. */
data class ProcessInfo(
    val isDefaultProcess: Boolean,
    val processName: String,
    val pid: Int,
    val importance: Int,
)
