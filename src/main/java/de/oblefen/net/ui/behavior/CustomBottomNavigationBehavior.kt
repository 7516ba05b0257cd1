/*
 * Slides the attached view (a bottom bar) down out of sight while content scrolls, and back up as
 * it scrolls the other way, but only while the hide-on-scroll preference is on. The preference is
 * checked again on every event, so turning the setting off takes effect on the next scroll.
 * onStartNestedScroll accepts the scroll, and onNestedPreScroll then moves the view.
 */
package de.oblefen.net.ui.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.actions.PrefsStore
import org.koin.core.context.GlobalContext
import kotlin.math.max
import kotlin.math.min
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

@OptIn(org.koin.core.annotation.KoinInternalApi::class)
class CustomBottomNavigationBehavior<V : View>(
    context: Context,
    attrs: AttributeSet
) : CoordinatorLayout.Behavior<V>(), KoinComponent {

    /**
     * Resolved from the root scope of the global Koin container on first use, so a PrefsStore must
     * be registered before the first scroll.
     */
    private val preferencesLazy: PrefsStore by lazy {
        getKoin().scopeRegistry.rootScope.get<PrefsStore>(PrefsStore::class, null, null)
    }

    override fun getKoin(): Koin = GlobalContext.get()

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        if (preferencesLazy.getBoolean("pref_key_hide_bottom_navigation_when_scrolling", true)) {
            // Offset is clamped to 0..height. For example, with height 56 and offset 50, dy 20
            // gives 56 (fully hidden), and dy -80 gives 0. consumed is left untouched, so the
            // target still scrolls by the full dy.
            child.translationY = max(0F, min(child.height.toFloat(), child.translationY + dy))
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
        val hideWhenScrolling = preferencesLazy.getBoolean("pref_key_hide_bottom_navigation_when_scrolling", true)
        // Requires the axes to be exactly vertical, so a scroll that reports both axes is refused.
        return axes == View.SCROLL_AXIS_VERTICAL && hideWhenScrolling
    }
}
