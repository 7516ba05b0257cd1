package Ab

/** The coroutine context a response is read in, under its short name. */
typealias i_2 = kotlin.coroutines.CoroutineContext
