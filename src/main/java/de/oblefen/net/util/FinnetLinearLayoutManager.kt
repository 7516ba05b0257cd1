package de.oblefen.net.util

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View

/**
 * Custom [LinearLayoutManager] that catches the exceptions thrown while laying out its children
 * or while looking up a view by position and logs them instead of crashing.
 */
class FinnetLinearLayoutManager : LinearLayoutManager {


    /**
     * ctx is not used. Orientation 0 is LinearLayoutManager.HORIZONTAL.
     */
    constructor(ctx: FragmentActivity?) : super(ctx, 0, false)

    /** A vertical list for a view's context. */
    constructor(ctx: Context) : super(ctx)

    constructor(ctx: Context, attributeSet: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(ctx, attributeSet, defStyleAttr, defStyleRes)

    /** LinearLayoutManager does not read the context; only the orientation is set. */
    constructor(orientation: Int) : super(null, orientation, false)

    override fun supportsPredictiveItemAnimations(): Boolean {
        return false
    }

    /**
     * Only these two exception types are logged and swallowed, which ends the layout pass early.
     * Any other exception still propagates.
     */
    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (ex: IndexOutOfBoundsException) {
            Log.e("FinnetLinearLayoutManager.onLayoutChildren", "IndexOutOfBoundsException catched", ex)
        } catch (ex: IllegalStateException) {
            Log.e("FinnetLinearLayoutManager.onLayoutChildren", "IllegalStateException catched", ex)
        }
    }

    /**
     * An IndexOutOfBoundsException yields null, the same result as a position with no view.
     */
    override fun findViewByPosition(position: Int): View? {
        return try {
            super.findViewByPosition(position)
        } catch (ex: IndexOutOfBoundsException) {
            Log.e("FinnetLinearLayoutManager.findViewByPosition", "IndexOutOfBoundsException catched", ex)
            null
        }
    }
}
