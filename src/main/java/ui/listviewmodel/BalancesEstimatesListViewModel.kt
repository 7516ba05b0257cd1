/*
 * Exposes a BalancesEstimatesAdapter presenter, built lazily by InstanceFactory from the activity,
 * detail fragment, lifecycle and RecyclerView. It also offers an info box holder that is inflated
 * into the same RecyclerView only when first requested.
 */
package ui.listviewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.instrument.feed.BalancesEstimatesAdapter
import app.navigation.InstanceFactory
import instrument.detail.BaseDetailInstrumentFragment
import push.adapter.DelegatingPushAdapter

class BalancesEstimatesListViewModel(
        manager: FragmentActivity,
        fragment: BaseDetailInstrumentFragment<*, *>,
        owner: Lifecycle,
        recyclerView: RecyclerView
) : DelegatingPushAdapter() {
    private val content by lazy(InstanceFactory(manager, fragment, owner, recyclerView, 2))
    override fun getPresenter(): BalancesEstimatesAdapter =
        content as BalancesEstimatesAdapter

    /** The info box above the balances, built on first use. */
    private val infoBoxHolder = lazy { infobox.BalancesInfoBoxViewHolder(infobox.InfoBoxViewHolder.inflate(recyclerView)) }

    /**
     * The first call inflates the holder; later calls return that same instance.
     */
    fun getInfoBoxHolder(): infobox.BalancesInfoBoxViewHolder = infoBoxHolder.value
}
