package lazyvalues

/** Kotlin's Lazy of an untyped value under the name the code uses. */
typealias LazyValue2 = kotlin.Lazy<Any?>
