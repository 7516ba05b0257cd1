package app.scheduling

/** Consumes an item. */
interface ItemConsumer {
    fun accept(o: Any?)
}
