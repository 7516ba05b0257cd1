package functional

/** A function without arguments that produces a value. */
typealias Producer = () -> Any?
