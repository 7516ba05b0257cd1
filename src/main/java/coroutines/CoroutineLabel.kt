package coroutines

/** kotlinx.coroutines' CoroutineName. */
typealias CoroutineLabel = kotlinx.coroutines.CoroutineName
