package app.recycler

import androidx.fragment.app.N_2
import androidx.lifecycle.x_2
import androidx.recyclerview.widget.RecyclerView
import app.commodity.CommodityCalrolinFragment
import app.instrument.tabs.InstrumentTabsAdapter
import com.bumptech.glide.c_2
import push.adapter.RtPushAdapter

/**
 * Constructor arguments are not kept as fields; they reach the adapter only through the
 * initializer below, so every read sees these values.
 */
class LazyRecyclerDelegate(
    fragment: N_2,
    calrolinFragment: CommodityCalrolinFragment,
    lifecycleOwner: x_2,
    recyclerView: RecyclerView,
    tabPositionAction: () -> Unit,
) : RtPushAdapter() {

    // The adapter is only built on first access.
    private val lazyDelegate = c_2.E {
        InstrumentTabsAdapter(fragment, calrolinFragment, lifecycleOwner, recyclerView, tabPositionAction)
    }

    override fun getPresenter(): InstrumentTabsAdapter = lazyDelegate.value
}
