/*
 * Wraps a single scrollable child placed inside one or more ViewPager2s and decides, per gesture,
 * whether the child or the pager gets the drag. Every intercept call walks the ancestor pagers.
 * For each pager whose axis the child can scroll along, a down event blocks parent interception. A
 * move past the touch slop then hands the gesture back to the pager if the drag runs across the
 * pager's axis, or if the child cannot scroll further that way.
 */
package de.oblefen.net.ui.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import kotlin.math.sign

class NestedScrollableHost(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    /**
     * The walk starts at the given parent and stops at the first non-View parent, so the list runs
     * from nearest pager to outermost.
     */
    private fun ViewParent?.ancestorViewPagers(): List<ViewPager2> {
        val ancestors = mutableListOf<ViewPager2>()
        var currentParent: ViewParent? = this
        while (currentParent is View) {
            if (currentParent is ViewPager2) {
                ancestors.add(currentParent)
            }
            currentParent = currentParent.parent
        }
        return ancestors
    }

    /**
     * Only the first child is consulted; an empty host reports that it cannot scroll.
     */
    private val ViewGroup.child: View? get() = if (childCount > 0) getChildAt(0) else null

    fun canScrollInDirection(direction: Float, @ViewPager2.Orientation orientation: Int): Boolean {
        // The sign is flipped because a positive finger movement scrolls content back toward its
        // start. For example, dx 30 becomes -1, asking whether the child can scroll left.
        val sign = -sign(direction).toInt()
        return when (orientation) {
            // 0 and 1 match the ViewPager2 horizontal and vertical orientation values.
            0 -> child?.canScrollHorizontally(sign) ?: false
            1 -> child?.canScrollVertically(sign) ?: false
            else -> throw IllegalArgumentException("Unknown scroll orientation")
        }
    }

    private var initialX = 0f
    private var initialY = 0f

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        parent.ancestorViewPagers().forEach { pager ->
            if (!canScrollInDirection(-1f, pager.orientation) && !canScrollInDirection(1f, pager.orientation)) {
                return@forEach
            }

            if (event.action == MotionEvent.ACTION_DOWN) {
                initialX = event.x
                initialY = event.y
                // The disallow request travels up through every ancestor, so all pagers stop
                // intercepting until a later move releases them.
                parent.requestDisallowInterceptTouchEvent(true)
            } else if (event.action == MotionEvent.ACTION_MOVE) {
                val dx = event.x - initialX
                val dy = event.y - initialY
                val pagerIsHorizontal = pager.orientation == 0
                // Movement along the pager's own axis counts half
                val scaledDx = abs(dx) * if (pagerIsHorizontal) 0.5f else 1.0f
                val scaledDy = abs(dy) * if (pagerIsHorizontal) 1.0f else 0.5f

                // Example: on a horizontal pager with slop 16, dx 40 and dy 10 give scaled values
                // 20 and 10. This passes the slop and, being mostly along the pager axis, goes on
                // to the scroll check with dx.
                if (scaledDx > touchSlop || scaledDy > touchSlop) {
                    // The equality holds when the dominant movement is perpendicular to the pager,
                    // such as a vertical drag on a horizontal pager, so the pager is allowed to
                    // intercept.
                    if (pagerIsHorizontal == (scaledDy > scaledDx)) {
                        parent.requestDisallowInterceptTouchEvent(false)
                    } else if (canScrollInDirection(if (pagerIsHorizontal) dx else dy, pager.orientation)) {
                        parent.requestDisallowInterceptTouchEvent(true)
                    } else {
                        // The child is at its edge in the drag direction, so the pager takes over
                        // and pages.
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
        }

        // With several pagers, each pass calls the same parent chain, so the outermost pager's
        // decision is the one left in effect.
        return super.onInterceptTouchEvent(event)
    }
}
