package failures

/** The failure for a collection that was expected to be empty; its message lists what was left. */
object UnexpectedElements {
    fun fromIterator(iterator: Iterator<*>): Throwable {
        val left = ArrayList<Any?>()
        iterator.forEachRemaining { left.add(it) }
        return IllegalStateException("Expected no elements, but found $left")
    }
}
