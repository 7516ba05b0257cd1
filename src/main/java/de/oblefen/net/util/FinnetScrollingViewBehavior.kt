/*
 * Lays out the scrolling child under an app bar through the standard behavior, but turns an
 * IllegalArgumentException into a logged error and a false result.
 */
package de.oblefen.net.util

import Lf.AppLog
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

/**
 * This custom ScrollingViewBehavior overrides the onLayoutChild aand returns false when an
 * IllegalArgumentException occurs.
 */
class FinnetScrollingViewBehavior : AppBarLayout.ScrollingViewBehavior {

    constructor() : super()

    constructor(ctx: Context, attributeSet: AttributeSet) : super(ctx, attributeSet)

    override fun onLayoutChild(parent: CoordinatorLayout, child: View, layoutDirection: Int): Boolean {
        return try {
            super.onLayoutChild(parent, child, layoutDirection)
            // Reports true after any layout that completes, whatever super returned.
            true
        } catch (ex: IllegalArgumentException) {
            AppLog.tag("FinnetScrollingViewBehavior.onLayoutChild")
            AppLog.error(ex)
            false
        }
    }
}
