package helpers

/** A node of a linked list of values (Guava's MoreObjects.ToStringHelper.ValueHolder). */
class ValueNode(private val kind: Int, private val flag: Boolean) {
    @JvmField
    var value: Any? = null

    @JvmField
    var next: Any? = null
}
