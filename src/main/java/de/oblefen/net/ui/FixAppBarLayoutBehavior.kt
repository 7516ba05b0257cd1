/*
 * Adds two behaviours to the app bar's standard nested scrolling: a fling that reaches either end
 * of the bar's travel is stopped, and, when a preference allows, the bar turns invisible while
 * fully collapsed and fades back in once it moves. The preference is read through the injected
 * store once and then cached in a companion field shared by every instance.
 */
package de.oblefen.net.ui

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import com.google.android.material.appbar.AppBarLayout
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.actions.PrefsStore

class FixAppBarLayoutBehavior : AppBarLayout.Behavior(), KoinComponent {

    private val prefsStore: PrefsStore by inject()

    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: AppBarLayout,
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        super.onNestedScroll(
            coordinatorLayout,
            child,
            target,
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            type,
            consumed
        )

        // Stop a fling once the layout is fully expanded or fully collapsed
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            val currentOffset = topAndBottomOffset
            // With a scroll range of 200, a fling still pushing up at offset 0, or still pushing
            // down at offset -200, has nothing left to move.
            if ((dyUnconsumed < 0 && currentOffset == 0) || (dyUnconsumed > 0 && currentOffset == -child.totalScrollRange)) {
                ViewCompat.stopNestedScroll(target, ViewCompat.TYPE_NON_TOUCH)
            }
        }

        if (hideWhenScrolling()) {
            if (topAndBottomOffset == -child.totalScrollRange) {
                if (child.alpha != 0F) {
                    child.alpha = 0F
                }
            } else if (child.alpha == 0F) {
                child.animate().alpha(1F).setDuration(400).start()
            }
        }
    }

    private fun hideWhenScrolling(): Boolean {
        return hideToolbarWhenScrolling ?: prefsStore.getBoolean(
            "pref_key_hide_toolbar_when_scrolling",
            true
        ).also { hideToolbarWhenScrolling = it }
    }

    companion object {
        // Cached preference value, read from the store on first use
        @JvmField
        var hideToolbarWhenScrolling: Boolean? = null
    }
}
