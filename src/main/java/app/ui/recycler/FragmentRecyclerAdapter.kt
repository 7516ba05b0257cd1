package app.ui.recycler

import androidx.fragment.app.N_2
import androidx.lifecycle.x_2
import androidx.recyclerview.widget.RecyclerView
import callbacks.NewsSliderCallback
import news.NewsClickListener
import app.news.ui.SimpleNewsOverviewAdapterWithFooter

class FragmentRecyclerAdapter(
    manager: N_2?,
    feed: NewsSliderCallback?,
    lifecycle: x_2?,
    recyclerView: RecyclerView,
    region: NewsClickListener?
) : SimpleNewsOverviewAdapterWithFooter(manager, feed, lifecycle, recyclerView, false, region) {

    /**
     * Instrument rows and footer use distinct view types, so RecyclerView never recycles one's
     * holder for the other.
     */
    override fun getInstrumentListViewType(): Int = 2
    override fun getFooterViewType(): Int = 3

}
