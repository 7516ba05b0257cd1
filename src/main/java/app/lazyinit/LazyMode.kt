package app.lazyinit

/** Kotlin's LazyThreadSafetyMode. */
typealias LazyMode = LazyThreadSafetyMode
