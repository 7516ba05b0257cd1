package coroutine.dispatch

/** kotlinx.coroutines' CancellableContinuation under its R8 name. */
typealias l_2<T> = kotlinx.coroutines.CancellableContinuation<T>
