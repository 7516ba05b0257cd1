package push.adapter

import androidx.fragment.app.N_2
import androidx.lifecycle.x_2
import androidx.recyclerview.widget.RecyclerView
import app.charts.ListHolderFragment
import fund.instrument.FundInstrumentFragment

class PushFeedAdapter(
    fm: N_2,
    list: FundInstrumentFragment, lifecycle: x_2, recyclerView: RecyclerView
) : RtPushAdapter() {

    /**
     * Built on the first getPresenter() call and reused afterwards, since lazy defaults to
     * synchronized.
     */
    private val presenterLazy = lazy { ListHolderFragment(fm, list, lifecycle, recyclerView) }

    override fun getPresenter(): ListHolderFragment {
        return presenterLazy.value
    }
}
