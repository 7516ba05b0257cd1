package news.detail2

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import analysis.detail.AnalysisListener
import app.analysis.AnalysisAdapter
import app.charts.ProfileListAdapter
import app.derivative.detail.DerivativeCalrolinFragment
import app.instrument.feed.EventsAdapter
import app.instrument.feed.FactSignalsAdapter
import app.instrument.feed.ListHolder
import facts.adapter.ChartGroupAdapter
import facts.adapter.PayoutsAdapter
import ui.arbitrage.ArbitrageAdapter

/**
 * Builds the list adapter a detail tab's DelegatingPushAdapter presents, chosen by kind; used as
 * the initializer of its lazy presenter. Kind 2 takes the card listener and kind 3 the derivative
 * fragment as [extra].
 */
class DetailInstanceProvider(
    private val activity: FragmentActivity,
    private val lifecycleOwner: Lifecycle,
    private val recyclerView: RecyclerView,
    private val kind: Int,
    private val extra: Any? = null,
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        1 -> EventsAdapter(activity, lifecycleOwner, recyclerView)
        2 -> AnalysisAdapter(activity, lifecycleOwner, recyclerView, extra as AnalysisListener)
        3 -> ArbitrageAdapter(activity, extra as DerivativeCalrolinFragment, lifecycleOwner, recyclerView)
        4 -> ProfileListAdapter(activity, lifecycleOwner, recyclerView)
        5 -> ListHolder(activity, lifecycleOwner, recyclerView)
        6 -> FactSignalsAdapter(activity, lifecycleOwner, recyclerView)
        9 -> ChartGroupAdapter(activity, lifecycleOwner, recyclerView)
        else -> PayoutsAdapter(activity, lifecycleOwner, recyclerView)
    }
}

/** The carousel holders name the same provider AdapterFactory. */
typealias AdapterFactory = DetailInstanceProvider
