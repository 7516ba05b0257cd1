package admodel

/** A mutable holder of one value. */
class ValueHolder(private val kind: Int) {
    @JvmField
    var value: Any? = null
}
