package app.ui.recycler

import androidx.fragment.app.N_2
import androidx.lifecycle.x_2
import androidx.recyclerview.widget.RecyclerView
import app.callback.AdapterCallback
import app.news.ui.SimpleNewsOverviewAdapterWithFooter

class FragmentRecyclerAdapter(
    manager: N_2?,
    feed: AdapterCallback?,
    lifecycle: x_2?,
    recyclerView: RecyclerView,
    region: AdapterCallback?
) : SimpleNewsOverviewAdapterWithFooter(manager, feed, lifecycle, recyclerView, false, region) {

    /**
     * Instrument rows and footer use distinct view types, so RecyclerView never recycles one's
     * holder for the other.
     */
    override val instrumentListViewType: Int = 2
    override val footerViewType: Int = 3

}
