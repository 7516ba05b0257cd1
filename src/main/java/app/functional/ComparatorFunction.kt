package app.functional

/** A one-argument function object. */
fun interface ComparatorFunction {
    fun apply(value: Any?): Any?
}
