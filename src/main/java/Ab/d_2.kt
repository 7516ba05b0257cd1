package Ab

/** Kotlin's Continuation under the short name the code uses. */
typealias d_2 = kotlin.coroutines.Continuation<Any?>
