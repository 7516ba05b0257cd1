package arbitrage

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.arbitrage.index.IndexCalrolinFragment
import app.navigation.InstanceFactory
import bond.overview.adapter.BondOverviewAdapter
import push.adapter.RtPushAdapter

/** The index detail tab's list adapter: rows come from its presenter, built on first use. */
class ArbitrageAdapter(
    fragmentManager: FragmentActivity,
    fragment: IndexCalrolinFragment,
    owner: Lifecycle,
    recyclerView: RecyclerView
) : RtPushAdapter() {

    private val presenterLazy = lazy(InstanceFactory(fragmentManager, fragment, owner, recyclerView, 12))

    override fun getPresenter(): BondOverviewAdapter {
        return presenterLazy.value as BondOverviewAdapter
    }
}
