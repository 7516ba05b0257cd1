package app.mapping

/** Maps an item to a result. */
interface ItemMapper {
    fun apply(o: Any?): Any
}
