package push.adapter

import androidx.fragment.app.N_2
import androidx.lifecycle.x_2
import androidx.recyclerview.widget.RecyclerView
import app.charts.InstrumentListAdapter
import app.arbitrage.index.IndexListFragment

class ExtendedPushAdapter(
    fm: N_2,
    lifecycle: x_2,
    recyclerView: RecyclerView,
    invoker: IndexListFragment?
) : DelegatingPushAdapter() {

    /**
     * Built on the first getPresenter() call, so the invoker and other arguments are used only
     * then, and the instance is reused.
     */
    private val presenterLazy = lazy { InstrumentListAdapter(fm, lifecycle, recyclerView, invoker) }

    override fun getPresenter(): InstrumentListAdapter {
        return presenterLazy.value
    }
}
