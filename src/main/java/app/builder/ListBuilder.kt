package app.builder

/** Folds a value into a payload: combine gives the new payload. */
fun interface ListBuilder {
    fun combine(payload: Any?, value: Any?): Any?
}
