package ui.listviewmodel

import androidx.fragment.app.N_2
import androidx.lifecycle.x_2
import androidx.recyclerview.widget.RecyclerView
import app.instrument.feed.BalancesEstimatesAdapter
import app.navigation.InstanceFactory
import instrument.detail.BaseDetailInstrumentFragment
import push.adapter.DelegatingPushAdapter

class BalancesEstimatesListViewModel(
        manager: N_2,
        fragment: BaseDetailInstrumentFragment<*, *>,
        owner: x_2,
        recyclerView: RecyclerView
) : DelegatingPushAdapter() {
    /**
     * Built on the first read of presenter and then reused. The getter casts it, so a wrong type
     * fails there.
     */
    private val content by lazy(InstanceFactory(manager, fragment, owner, recyclerView, 2))
    override fun getPresenter(): BalancesEstimatesAdapter =
        content as BalancesEstimatesAdapter

    /** The info box above the balances, built on first use. */
    private val infoBoxHolder = lazy { infobox.BalancesInfoBoxViewHolder(infobox.InfoBoxViewHolder.inflate(recyclerView)) }

    fun getInfoBoxHolder(): infobox.BalancesInfoBoxViewHolder = infoBoxHolder.value
}
