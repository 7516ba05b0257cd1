/*
 * Slides a floating action button down by the scroll distance, clamped between its resting spot
 * and its own height. An extended button is shrunk once fully offset and extended again at rest.
 * Movement happens only while the shared scrollEnabled flag is set.
 */
package de.oblefen.net.ui.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.solremex.AnimationFlags
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import kotlin.math.max
import kotlin.math.min

class CustomFabScrollBehavior<V : View>(
    context: Context,
    attrs: AttributeSet
) : CoordinatorLayout.Behavior<V>() {

    companion object {
        /**
         * Shared by every instance and false by default, so nothing moves until other code sets it
         * to true.
         */
        var scrollEnabled: Boolean = false
    }

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        // The flag is checked here and not in onStartNestedScroll, so vertical scrolls are still
        // accepted but ignored while it is off.
        if (!scrollEnabled) {
            return
        }
        val value = max(0F, min(child.height.toFloat(), child.translationY + dy))
        child.translationY = value
        if (child is ExtendedFloatingActionButton) {
            // Because the offset is clamped, these bounds are reached exactly: offset equal to
            // height means fully pushed down, 0 means fully at rest.
            if (child.translationY.toInt() >= child.height) {
                AnimationFlags.shrink(child)
            } else if (child.translationY.toInt() <= 0) {
                AnimationFlags.extend(child, null)
            }
        }
    }

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        return axes == View.SCROLL_AXIS_VERTICAL
    }
}
