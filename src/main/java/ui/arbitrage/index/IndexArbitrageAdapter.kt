package ui.arbitrage.index

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.arbitrage.index.IndexCalrolinFragment
import bond.overview.adapter.BaseBondOverviewAdapter

/** The index detail tab's list: the bond overview adapter's rows, for one index. */
class IndexArbitrageAdapter(
    manager: FragmentActivity,
    fragment: IndexCalrolinFragment,
    lifecycleOwner: Lifecycle,
    recyclerView: RecyclerView
) : BaseBondOverviewAdapter(manager, fragment, lifecycleOwner, recyclerView)
