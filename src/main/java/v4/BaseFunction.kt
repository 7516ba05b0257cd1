package v4

/** Base of the merged function objects (the kind is picked by the subclass constructor): apply runs one. */
abstract class BaseFunction(private val flag: Boolean) {
    abstract fun apply(value: Any?): Any?
}
