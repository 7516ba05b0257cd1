package app.functions

/** A function of no arguments chosen by [index] over [target]; it yields the target. */
class IndexedFunction(private val target: Any?, private val index: Int) : () -> Any? {
    override fun invoke(): Any? = target
}
