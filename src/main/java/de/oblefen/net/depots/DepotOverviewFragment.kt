/*
 * Shows one kind of depot or watchlist overview, chosen by the ARG_KEY_TYPE argument, in a
 * refreshable list with a top banner ad. Rows arrive through the view model's
 * depotOverviewMediator and go to DepotOverviewObserver, which fills the adapter; when the user
 * view model's busy flag turns true, the observer starts a full reload. loadData(true) empties the
 * adapter and clears dataLoaded before asking the view model again.
 */
package de.oblefen.net.depots

import app.account.UserViewModel
import ads.AdManager
import ads.PrebidFinnetAdView
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base.AssetNamed
import app.click.ClickDispatcher
import data.DataLoader
import data.RefreshableFragment
import databinding.RefreshListBinding
import de.oblefen.net.R
import de.oblefen.net.data.depots.DepotViewModel
import de.oblefen.net.data.model.DepotType
import de.oblefen.net.finapi.DepotManager
import de.oblefen.net.util.FinnetLinearLayoutManager
import extensions.refresh
import extensions.getUserViewModel

/**
 * Depot overview fragment.
 */
abstract class DepotOverviewFragment : RefreshableFragment(), AssetNamed, DataLoader {

    /**
     * Set in onCreateView and cleared in onDestroyView; readers use ?. so nothing touches a
     * destroyed view.
     */
    var binding: RefreshListBinding? = null
    /**
     * False until the observer has handled a result; while it is false, an empty result shows the
     * no-depot or no-watchlist message.
     */
    var dataLoaded: Boolean = false
    /**
     * Assigned in onViewCreated only when an activity is attached; observeData reads it, so it
     * must be set before that call.
     */
    lateinit var userViewModel: UserViewModel

    lateinit var adapter: DepotOverviewAdapter

    /** The list's adapter, under the name the long-click options use. */
    val depotAdapter: DepotOverviewAdapter get() = adapter

    /** The depot or watchlist whose options sheet is open (set by the long click that opened it). */
    var editedEntry: DepotManager.DepotEntry? = null

    val backtestRepositoryLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, DepotKoinProvider(this, 0))

    val depotManagerLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, DepotKoinProvider(this, 1))
    val depotManager: DepotManager get() = depotManagerLazy.value as DepotManager

    /**
     * Mode 2 resolves AdManager, whose top banner feeds the ad view in onViewCreated.
     */
    val topBannerViewModelLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, DepotKoinProvider(this, 2))

    override var assetName: String = resourcesUtil.getString(R.string.text_depotoverview)
    override var isFragmentSecured: Boolean = true
    override var getLoadDataFun: () -> Unit = { loadData(true) }

    // DepotViewModel takes its use case from Koin, as the detail screens' does.
    val viewModel: DepotViewModel by viewModel()

    override val swipeRefreshLayout: SwipeRefreshLayout?
        get() = binding?.swipeRefreshLayout

    override fun observeData() {
        viewModel.depotOverviewMediator.observe(viewLifecycleOwner, Observer(DepotOverviewObserver(this, 0)))
        userViewModel.busy.observe(viewLifecycleOwner, Observer(DepotOverviewObserver(this, 1)))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, the type falls back to DepotType.getBy(0).
        val type = arguments?.getInt(DepotOverviewFragment.ARG_KEY_TYPE) ?: 0
        viewModel.depotType = DepotType.getBy(type)
    }

    override fun loadData(reload: Boolean) {
        if (reload) {
            val adapter = adapter
            // The observer takes the same lock, so clearing rows and adding rows never interleave.
            synchronized(adapter) {
                adapter.items.clear()
                adapter.recyclerView.refresh()
            }
            // Lets the next empty result show the empty message again.
            dataLoaded = false
        }
        viewModel.loadDepotOverview()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val binding = RefreshListBinding.inflate(inflater, container, false)

        adapter = DepotOverviewAdapter(binding.recyclerViewDepot, this)
        dataLoaded = false

        binding.run {
            recyclerViewDepot.layoutManager = FinnetLinearLayoutManager(1)
            recyclerViewDepot.adapter = adapter
            button.setOnClickListener(ClickDispatcher(this@DepotOverviewFragment, 13))
        }
        this.binding = binding

        // The binding's own field root is the list's inner layout; the inflated view is getRoot().
        return binding.getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let { userViewModel = getUserViewModel(it) }
        // The observers are bound to viewLifecycleOwner, so they stop when the view is destroyed.
        observeData()
        // Without reload the adapter is not cleared; only the view model is asked to load.
        loadData(false)

        // The banner is added only when the layout has an ad container; the ad view follows the
        // fragment's lifecycle and starts loading before it is added.
        binding?.adContainer?.let { layout ->
            val context: Context = requireContext()
            val prebidFinnetAdView = PrebidFinnetAdView(
                context,
                lifecycle,
                (topBannerViewModelLazy.value as AdManager).analysisOverviewTopBanner
            )
            prebidFinnetAdView.loadAd()
            layout.addView(prebidFinnetAdView)
        }
    }

    override fun tag(): String {
        return TAG
    }

    companion object {

        const val ARG_KEY_TYPE = "ARG_KEY_TYPE"
        const val TAG = "DepotOverviewFragment"
    }
}
