/*
 * Shows a searchable list of depots for one DepotType inside a DepotSearchContainerFragment and
 * adds the tapped entry through DepotManager. newInstance sets the container and depotType.
 * onCreateView builds the adapter. onViewCreated then starts observing the view model's overview
 * and calls loadData, which either asks DepotViewModel to load or fills the adapter directly for
 * brokerage. Each observed overview replaces the adapter contents, and a click closes the
 * container.
 */
package de.oblefen.net.finapi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import data.RefreshableFragment
import databinding.FragmentDepotSearchBinding
import de.oblefen.net.R
import de.oblefen.net.data.depots.DepotViewModel
import de.oblefen.net.data.model.Depot
import de.oblefen.net.data.model.DepotType
import de.oblefen.net.data.model.wrapper.DepotOverviewWrapper
import de.oblefen.net.depots.DepotSearchContainerFragment
import de.oblefen.net.util.FinnetLinearLayoutManager
import org.koin.android.ext.android.inject
import androidx.work.request.WorkHelpers.Companion.showToast
import viewmodel.ViewModelFactories

class DepotSearchFragment : RefreshableFragment() {

    override val isUpdateFabEnabled = false
    override fun tag(): String = TAG
    /**
     * The refresh hook from the base class re-runs the same type-based loading as the first load.
     */
    override var getLoadDataFun: () -> Unit = { loadData() }
    private var binding: FragmentDepotSearchBinding? = null
    private val depotManager: DepotManager by inject()

    override val swipeRefreshLayout: SwipeRefreshLayout?
        get() = binding?.swipeRefreshLayout
    /**
     * Read at construction, so resourcesUtil must already be usable here; newInstance overwrites
     * it with a type-specific value.
     */
    override var assetName: String = resourcesUtil.getString(R.string.trak_view_brokers)

    /**
     * Adds the entry unless it has the id of DepotManager.depotEntryNewExtern. The container is
     * dismissed afterwards even when adding failed.
     */
    fun onDepotItemClicked(depotEntry: DepotManager.DepotEntry) {
        try {
            if (depotEntry.id != DepotManager.depotEntryNewExtern.id) {
                depotManager.add(depotEntry)
            }
        } catch (e: DepotManager.TooManyRecordsException) {
            e.message?.let {
                showToast(requireContext(), it)
            }
        } catch (e: DepotManager.AlreadyAddedException) {
            e.message?.let {
                showToast(requireContext(), it)
            }
        }
        depotSearchBottomSheetFragment?.dismiss()
    }

    private fun loadData() {
        // depotType is nullable, so a fragment built without newInstance falls into the else
        // branch and loads nothing.
        when (depotType) {
            DepotType.WEB_DEPOT -> viewModel.loadWebDepotOverview()
            DepotType.APP_DEPOT -> viewModel.loadAppDepotOverview()
            DepotType.WEB_WATCHLIST -> viewModel.loadWebWatchlistOverview()
            DepotType.APP_WATCHLIST -> viewModel.loadAppWatchlistOverview()
            // No view model call is made here, so the refresh indicator is turned off directly at
            // the end of this branch.
            DepotType.DEPOT_BROKERAGE -> {
                // Brokerage lists only a header and the internal placeholder entry
                depotSearchAdapter.clearDepotOverview()
                val newDataInput: MutableList<DepotOverviewWrapper> = mutableListOf()
                newDataInput.add(
                    DepotOverviewWrapper(
                        0,
                        depotType = DepotType.DEPOT_INTERN.type,
                        token = "",
                        date = ""
                    )
                )
                // This second row wraps DepotManager.depotEntryZero as an internal-type Depot, so
                // a click on it hands that entry's id to the adapter.
                newDataInput.add(
                    DepotOverviewWrapper(
                        1,
                        depotType = DepotType.DEPOT_INTERN.type,
                        depot = Depot(
                            id = DepotManager.depotEntryZero.id,
                            name = DepotManager.depotEntryZero.name,
                            type = DepotType.DEPOT_INTERN.type
                        ),
                        token = "",
                        date = ""
                    )
                )
                depotSearchAdapter.addDepotOverview(newDataInput)
                swipeRefreshLayout?.isRefreshing = false
            }
            else -> Unit
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<FragmentDepotSearchBinding>(inflater, 2131558519, container, false)
        // The adapter is created here, before onViewCreated, because observeData reads the
        // lateinit depotSearchAdapter.
        binding?.let {
            val rv = it.recyclerView
            rv.layoutManager = FinnetLinearLayoutManager(1)
            depotSearchAdapter = DepotSearchAdapter(this@DepotSearchFragment, rv)
            rv.adapter = depotSearchAdapter
        }
        return binding?.root as View
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing is set up before loading, so an emission triggered by loadData reaches the
        // adapter.
        observeData()
        loadData()
    }

    private val viewModel: DepotViewModel by viewModels { ViewModelFactories.create(this) }

    private fun observeData() {
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed. A null overview
        // throws on the !!, and only items with viewType equal to 1 are shown.
        viewModel.depotOverviewMediator.observe(viewLifecycleOwner) { overview ->
            depotSearchAdapter.clearDepotOverview()
            depotSearchAdapter.addDepotOverview(overview!!.filter { it.viewType == 1 })
        }
    }

    lateinit var depotSearchAdapter: DepotSearchAdapter

    /**
     * Plain fields set by newInstance rather than arguments. They stay null if the fragment is
     * recreated without newInstance.
     */
    var depotSearchBottomSheetFragment: DepotSearchContainerFragment? = null

    var depotType: DepotType? = null

    companion object {
        const val TAG = "DepotSearchFragment"
        fun newInstance(
            container: DepotSearchContainerFragment,
            depotType: DepotType
        ): DepotSearchFragment {
            // Turns off tracking on the container before the child fragment is attached.
            container.shouldTrack = false
            val fragment = DepotSearchFragment()
            fragment.depotSearchBottomSheetFragment = container
            fragment.depotType = depotType
            // Joins the base string and the depotType's string form with an underscore, for
            // example "<string>_WEB_DEPOT" for a type whose name prints that way.
            fragment.assetName = "${fragment.resourcesUtil.getString(R.string.trak_view_brokers)}_${depotType}"
            return fragment
        }

        /** The view model's factory (DepotSearchSupplier kind 0), as the viewModels lambda builds it. */
        @JvmStatic
        fun getViewModelFactory(fragment: DepotSearchFragment) = ViewModelFactories.create(fragment)

        /** Loads the list (DepotSearchSupplier's other kind), as getLoadDataFun does. */
        @JvmStatic
        fun invokeLoadData(fragment: DepotSearchFragment): Any {
            // Returns Unit as Any, so callers get the same result as the getLoadDataFun lambda.
            fragment.loadData()
            return Unit
        }

        /** The overview observer (CallbackDispatcher kind 26), as observeData registers it. */
        @JvmStatic
        fun onOverviewChanged(fragment: DepotSearchFragment, overview: List<DepotOverviewWrapper>?) {
            fragment.depotSearchAdapter.clearDepotOverview()
            // Same replace-and-filter logic as the observeData lambda; keep both in step when the
            // filter changes.
            fragment.depotSearchAdapter.addDepotOverview(overview!!.filter { it.viewType == 1 })
        }
    }
}
