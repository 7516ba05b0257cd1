package app.lazyinit

/** Kotlin's Lazy. */
typealias LazyValue<T> = Lazy<T>
