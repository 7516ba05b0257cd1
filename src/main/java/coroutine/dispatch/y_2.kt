package coroutine.dispatch

/** The coroutine dispatcher type under its short name. */
typealias y_2 = kotlinx.coroutines.CoroutineDispatcher
