package coroutine.dispatch

typealias C_2 = kotlinx.coroutines.CoroutineScope
