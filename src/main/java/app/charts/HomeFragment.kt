package app.charts

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView

/**
 * Base of the single-list adapters (profile facts, news, instrument lists, dividend calendar):
 * the push-aware view-type adapter, with the number of view types it builds and the type of rows
 * that have none set.
 */
abstract class HomeFragment(activity: FragmentActivity, lifecycle: Lifecycle, recyclerView: RecyclerView) :
    PushAwareAdapter(activity, lifecycle, recyclerView) {

    open fun getViewTypeCount(): Int = 1

    open fun getUnsetViewType(): Int = -1

    /** Drops every row. */
    open fun reset() = clear()
}
