package app.analysis2

import actions.FragmentAction
import adapters.AnalysisListAdapter
import analysis.ui.AnalysesAdapter
import androidx.fragment.app.N_2
import androidx.recyclerview.widget.RecyclerView
import de.oblefen.net.depots.FactoryProducer
import de.oblefen.net.solremex.overview.DataHandler
import fragments.BaseListFragment
import lazyviewmodel.LazyViewModel
import observers.FunctionObserver
import presenters.ListPresenter
import producers.OwnerProducer
import base.viewmodel.SnackBarViewModel
import java.util.Date

class AnalysisOverviewFragment
    : BaseListFragment<AnalysisListAdapter>() {

    lateinit var adapter : AnalysisListAdapter
    var tabFilter        = ""
    val viewModelLazy    = run {
        // Variant 0 supplies the store and variant 1 the extras, both read from the same owner
        // lazy.
        val factoryProducer = FactoryProducer(this, 6)
        val ownerProducer = OwnerProducer(this, 3)
        // LazyThreadSafetyMode.NONE is unsynchronized, so this lazy must not be first read from
        // two threads at once.
        val owner = lazy(LazyThreadSafetyMode.NONE, OwnerProducer(ownerProducer, 4))
        val viewModelClass = AnalysisOverviewViewModel::class
        val storeProducer = ViewModelStoreProvider(owner, 0)
        val extrasProducer = ViewModelStoreProvider(owner, 1)
        LazyViewModel(viewModelClass, storeProducer, factoryProducer, extrasProducer)
    }
    override var assetName: String = resourcesUtil.getString(2131952601)
    override fun tag()           = "AnalysisOverviewFragment"
    override fun getViewModel(): SnackBarViewModel = viewModelLazy.value as AnalysisOverviewViewModel

    override fun getTabNames(): Array<String> {
        return resources.getStringArray(2130903040)
    }

    override fun loadData(z: Boolean) {
        super.loadData(z)
        // The base class loads first; the analyses are requested afterwards with the same flag.
        loadTabData(z)
    }

    override fun observeData() {
        observeCommonData()
        (viewModelLazy.value as AnalysisOverviewViewModel).analyses.observe(
            viewLifecycleOwner, FunctionObserver(DataHandler(this, 3), 1)
        )
    }

    // adapter is lateinit: calling this before createAdapter throws
    // UninitializedPropertyAccessException.
    override fun getPresenter(): ListPresenter =
        adapter

    override fun createAdapter(m: N_2, recyclerView: RecyclerView): ListPresenter {
        // Throws if the fragment's view lifecycle owner is absent.
        val owner = viewLifecycleOwner
        val action = FragmentAction(this, 23)
        val lifecycleRegistry = owner.lifecycle
        adapter = AnalysisListAdapter(
            m,
            lifecycleRegistry, recyclerView, action
        )
        return adapter
    }

    override fun onLoadRequested() {
        // Banners are set only when enabled; analysesAdapter must be an AnalysesAdapter, or the
        // cast throws.
        if (tracker.bannersEnabled) {
            (adapter.analysesAdapter as AnalysesAdapter).setTopBanner(tracker.analysisOverviewTopBanner)
            (adapter.analysesAdapter as AnalysesAdapter).setFooterBanner(tracker.analysisOverviewFooterBanner)
        }
    }

    override fun loadTabData(z: Boolean) {
        // Tab positions do not map to filters in order; position 0 and unknown positions get the
        // empty filter.
        tabFilter = when (lastTabsAction.tabPosition) {
            1    -> "1"; 2    -> "2"; 3    -> "6"
            4    -> "14"; 5    -> "3"; 6    -> "9"
            7    -> "11"; else -> ""
        }
        val viewModel = viewModelLazy.value as AnalysisOverviewViewModel
        // Uses the current time at each load, so reloads are not pinned to the first request's
        // time.
        viewModel.fetchAnalyses(
            z, Date(), tabFilter
        )
    }
}
