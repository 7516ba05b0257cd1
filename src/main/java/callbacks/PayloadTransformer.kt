package callbacks

/** A library function turning one value into another (the event store's and carrier lookup's). */
fun interface PayloadTransformer {
    fun apply(o: Any?): Any?
}
