/*
 * Wraps a WindowInsetsCompat and reads its system window insets, either as four sides or, through
 * Impl, as one InsetValues. Impl.consume() returns a new snapshot of the consumed insets, and this
 * snapshot keeps its own compat value.
 */
package app.view

import androidx.core.view.WindowInsetsCompat
import graphics.InsetValues

/** Window insets (androidx WindowInsetsCompat) with the short accessors the merged classes call. */
class WindowInsetsSnapshot(@JvmField val compat: WindowInsetsCompat) {
    fun left(): Int = compat.systemWindowInsetLeft
    fun top(): Int = compat.systemWindowInsetTop
    fun right(): Int = compat.systemWindowInsetRight
    fun bottom(): Int = compat.systemWindowInsetBottom

    /**
     * Builds a new Impl on each read.
     */
    val impl: Impl get() = Impl(compat)

    class Impl(private val compat: WindowInsetsCompat) {
        fun systemInsets(): InsetValues {
            val insets = compat.systemWindowInsets
            return InsetValues.of(insets.left, insets.top, insets.right, insets.bottom)
        }

        fun consume(): WindowInsetsSnapshot = WindowInsetsSnapshot(compat.consumeSystemWindowInsets())
    }
}
