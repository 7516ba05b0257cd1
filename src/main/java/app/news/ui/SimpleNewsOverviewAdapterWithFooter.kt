package app.news.ui

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import callbacks.NewsSliderCallback
import news.NewsClickListener

/**
 * The overview adapter of the simple overview lists (news slider, tabs, one list and the footer
 * ad); subclasses pick the list and footer view types.
 */
open class SimpleNewsOverviewAdapterWithFooter(
    activity: FragmentActivity?,
    newsSliderCallback: NewsSliderCallback?,
    lifecycle: Lifecycle?,
    recyclerView: RecyclerView,
    instrumentsClickable: Boolean,
    newsClickListener: NewsClickListener?,
) : OverviewAdapter(activity!!, newsSliderCallback, lifecycle!!, recyclerView, instrumentsClickable, newsClickListener)
