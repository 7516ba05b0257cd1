/*
 * Supplies an InstrumentTabsAdapter as this RtPushAdapter's presenter, built from the constructor
 * arguments captured in the lambda passed to c_2.E.
 */
package app.recycler

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.commodity.CommodityCalrolinFragment
import app.instrument.tabs.InstrumentTabsAdapter
import com.bumptech.glide.c_2
import push.adapter.RtPushAdapter

class LazyRecyclerDelegate(
    fragment: FragmentActivity,
    calrolinFragment: CommodityCalrolinFragment,
    lifecycleOwner: Lifecycle,
    recyclerView: RecyclerView,
    tabPositionAction: () -> Unit,
) : RtPushAdapter() {

    // The adapter is only built on first access.
    private val lazyDelegate = c_2.E {
        InstrumentTabsAdapter(fragment, calrolinFragment, lifecycleOwner, recyclerView, tabPositionAction)
    }

    /**
     * Each call returns lazyDelegate.value, the adapter produced by that lambda.
     */
    override fun getPresenter(): InstrumentTabsAdapter = lazyDelegate.value
}
