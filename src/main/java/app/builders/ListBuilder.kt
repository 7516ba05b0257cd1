package app.builders

/** Base of the merged two-argument function objects (the kind is picked by the subclass constructor). */
abstract class ListBuilder(private val flag: Boolean) {
    abstract fun apply(first: Any?, second: Any?): Any?
}
