package app.functional

/** Produces a value on request. */
fun interface Producer {
    fun produce(): Any?
}
