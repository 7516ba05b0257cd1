/*
 * Compares two values and returns true when they differ. NOT_EQUAL compares the values with
 * equals; CONTENT_CHANGED compares only the dataId of two State values.
 */
package app.core

class ChangeComparator private constructor(private val kind: Int) : Function2<Any, Any, Boolean> {

    /**
     * arity is ignored; only kind is kept.
     */
    constructor(arity: Int, kind: Int) : this(kind)

    companion object {
        val NOT_EQUAL = ChangeComparator(2, 0)
        val CONTENT_CHANGED = ChangeComparator(2, 1)
    }

    override fun invoke(first: Any, second: Any): Boolean {
        return when (kind) {
            0 -> first != second
            else -> {
                // Any input that is not a State throws ClassCastException.
                first as State
                second as State
                first.dataId != second.dataId
            }
        }
    }
}
