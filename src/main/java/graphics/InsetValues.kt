/*
 * Value type for four insets; of returns the shared EMPTY instance whenever all four values are
 * zero.
 */
package graphics

/** Four inset values (androidx.core.graphics.Insets); EMPTY is all zero. */
data class InsetValues(val left: Int, val top: Int, val right: Int, val bottom: Int) {
    companion object {
        @JvmField
        val EMPTY = InsetValues(0, 0, 0, 0)

        /**
         * For example, of(0, 0, 0, 0) returns EMPTY itself.
         */
        @JvmStatic
        fun of(left: Int, top: Int, right: Int, bottom: Int): InsetValues =
            if (left == 0 && top == 0 && right == 0 && bottom == 0) EMPTY else InsetValues(left, top, right, bottom)
    }
}
