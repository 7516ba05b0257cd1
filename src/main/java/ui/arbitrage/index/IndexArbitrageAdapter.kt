package ui.arbitrage.index

import androidx.fragment.app.N_2
import androidx.lifecycle.x_2
import androidx.recyclerview.widget.RecyclerView
import app.arbitrage.index.IndexCalrolinFragment
import bond.overview.adapter.BaseBondOverviewAdapter

/** The index detail tab's list: the bond overview adapter's rows, for one index. */
class IndexArbitrageAdapter(
    manager: N_2,
    fragment: IndexCalrolinFragment,
    lifecycleOwner: x_2,
    recyclerView: RecyclerView
) : BaseBondOverviewAdapter(manager, fragment, lifecycleOwner, recyclerView)
