/*
 * Real-time push adapter backed by a ListHolderFragment that is built on first use; through
 * RtPushAdapter its holders are registered for push while they are attached.
 */
package push.adapter

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.charts.ListHolderFragment
import fund.instrument.FundInstrumentFragment

class PushFeedAdapter(
    fm: FragmentActivity,
    list: FundInstrumentFragment, lifecycle: Lifecycle, recyclerView: RecyclerView
) : RtPushAdapter() {

    private val presenterLazy = lazy { ListHolderFragment(fm, list, lifecycle, recyclerView) }

    override fun getPresenter(): ListHolderFragment {
        return presenterLazy.value
    }
}
