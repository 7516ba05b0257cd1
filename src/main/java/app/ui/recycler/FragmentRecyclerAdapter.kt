/*
 * Subclasses SimpleNewsOverviewAdapterWithFooter, forwarding every constructor argument plus a
 * fixed false flag, and gives instrument lists view type 2 and footers view type 3.
 */
package app.ui.recycler

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import callbacks.NewsSliderCallback
import news.NewsClickListener
import app.news.ui.SimpleNewsOverviewAdapterWithFooter

class FragmentRecyclerAdapter(
    manager: FragmentActivity?,
    feed: NewsSliderCallback?,
    lifecycle: Lifecycle?,
    recyclerView: RecyclerView,
    region: NewsClickListener?
) : SimpleNewsOverviewAdapterWithFooter(manager, feed, lifecycle, recyclerView, false, region) {

    override fun getInstrumentListViewType(): Int = 2
    override fun getFooterViewType(): Int = 3

}
