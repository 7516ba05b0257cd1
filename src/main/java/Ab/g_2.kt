package Ab

/** An element of a coroutine context, under its short name. */
typealias g_2 = kotlin.coroutines.CoroutineContext.Element
