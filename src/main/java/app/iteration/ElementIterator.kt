package app.iteration

/** An iterator over untyped elements. */
typealias ElementIterator = Iterator<Any?>
