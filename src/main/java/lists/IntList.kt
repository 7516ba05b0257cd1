package lists

/** A read-only list of ints kept in an array, as read from a stream (count, then the values). */
class IntList(private val values: IntArray) : AbstractList<Int>() {
    override val size: Int get() = values.size
    override fun get(index: Int): Int = values[index]
}
