/*
 * Shows a refreshable, searchable list of instrument groups for a screen nested under
 * CryptoMainFragment. onCreateView inflates the binding, installs a PushAwareAdapter and reads
 * withHeader and qualified back from the arguments written by createArguments. onViewCreated then
 * calls observeData: each list from viewModel.instrumentGroups is stored in items by
 * SearchDataFunction, which also subscribes to the parent's search text so that every text change
 * calls searchData. searchData passes the list to FilterInstrumentsCoroutine on an IO thread, and
 * that class pushes the result to the view and closes one request on loadingState. onResume either
 * starts a first load or filters the current items again.
 */
package crypto.fragments

import ads.AdContainerListener
import ads.AdManager
import app.actions.ActiveRequestCounter
import app.exchangerate.overview.InstrumentListViewModel
import app.newsfeed.PushAwareAdapter
import app.ui.binding.RefreshListBinding3
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import commodity.LiveDataObserverWrapper
import data.DataLoader
import data.RefreshableFragment
import de.oblefen.net.util.FinnetLinearLayoutManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class BaseSearchFragment() : RefreshableFragment(), DataLoader,
    AdContainerListener {

    /**
     * Holds the latest list from viewModel.instrumentGroups and stays empty until the first one
     * arrives; onResume uses that emptiness to choose between loading and filtering again.
     */
    var items: List<Any?> = listOf()

    /**
     * Assigned only in onCreateView, and only while an activity is attached, so getAdapter throws
     * UninitializedPropertyAccessException if it is called before then.
     */
    private lateinit var adapter: PushAwareAdapter


    fun getAdapter() = adapter
    /**
     * When false, FilterInstrumentsCoroutine keeps only rows with viewType 1.
     */
    var withHeader = false
    /**
     * Copied onto both banners as their crypto value in refreshBanners; it is "" when the argument
     * is missing.
     */
    var qualified = ""
    /**
     * Null until onCreateView runs, so swipeRefreshLayout returns null before then.
     */
    var binding: RefreshListBinding3? = null

    override var getLoadDataFun: () -> Unit = { FragmentAddListener(this, 1)() }

    /**
     * Resolved once from Koin through DependencyProvider mode 0; the cast matches the type that
     * mode requests.
     */
    val exchangeRateViewModel: AdManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        DependencyProvider(this, 0)() as AdManager
    }
    /**
     * Resolved through DependencyProvider mode 1, which requests an ActiveRequestCounter.
     */
    val loadingState: ActiveRequestCounter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        DependencyProvider(this, 1)() as ActiveRequestCounter
    }
    internal val viewModel: InstrumentListViewModel by viewModels(
        factoryProducer = { FragmentAddListener(this, 0)() as ViewModelProvider.Factory }
    )

    companion object {
        /**
         * Finds the parent CryptoMainFragment which also hosts this fragment
         */
        fun findSearchParent(fragment: Fragment): CryptoMainFragment? {
            // Walks up the parentFragment chain and returns the first CryptoMainFragment, or null
            // at the top. For a fragment inside a pager fragment inside CryptoMainFragment, this
            // takes two recursive steps.
            when (val parent = fragment.parentFragment) {
                is CryptoMainFragment -> return parent
                null -> return null
                //Not the crypto fragment itself, so look further up the fragment hierarchy
                else -> return findSearchParent(parent)
            }
        }
    }

    /**
     * Sets the fields on this instance and also packs them into the bundle, but onCreateView later
     * overwrites both fields from arguments, so the values persist only if this bundle becomes the
     * fragment's arguments.
     */
    fun createArguments(value: String, header: Boolean): Bundle {
        withHeader = header
        qualified = value
        return Bundle().also {
            it.putBoolean("withHeader", withHeader)
            it.putString("qualified", qualified)
        }
    }


    /** The fragment's own detach; the ad listener's onDetach is for ad containers. */
    override fun onDetach() {
        super<RefreshableFragment>.onDetach()
    }

    /**
     * The lock covers only the launch; the filtering runs afterwards on an IO thread in a scope
     * that is not tied to the fragment's lifecycle.
     */
    @Synchronized
    fun searchData(searchValue: String, data: List<Any?>) {
        CoroutineScope(Dispatchers.IO).launch {
            FilterInstrumentsCoroutine(data, this@BaseSearchFragment, searchValue).filter()
        }
    }

    /**
     * Left empty because results arrive through the observer set up in observeData.
     */
    override fun onLoadFinished() {

    }

    override fun refreshBanners() {
        exchangeRateViewModel.run {
            // Banners are added only after the ad configuration has loaded; each banner is first
            // tagged with qualified.
            if (configLoaded) {
                getAdapter().getDelegate()
                    .addBannerAdTop(exchangeRateOverviewTopBanner.also {
                        it.crypto = this@BaseSearchFragment.qualified
                    })
                getAdapter().getDelegate()
                    .addBannerAdFooter(
                        exchangeRateOverviewFooterBanner.also {
                            it.crypto = this@BaseSearchFragment.qualified
                        }
                    )
            }
        }
    }

    override val swipeRefreshLayout: SwipeRefreshLayout?
        get() = binding?.listRefresh

    /**
     * The observer is bound to the view lifecycle, so it stops when the view is destroyed;
     * SearchDataFunction mode 0 receives every list.
     */
    override fun observeData() =
        viewModel.instrumentGroups
            .observe(
                getViewLifecycleOwner(),
                LiveDataObserverWrapper(
                    SearchDataFunction(this, 0),
                    4
                )
            )

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework attaches the returned root itself.
        val newBinding = RefreshListBinding3.inflate(inflater, group, false)
        binding = newBinding
        activity?.let { activity ->
            binding!!.itemList.layoutManager = FinnetLinearLayoutManager(1)
            binding!!.itemList.adapter = PushAwareAdapter(
                activity, lifecycle, newBinding.itemList,
                false, null, null
            ).also { adapter = it }

        }
        // Read after the adapter setup; missing arguments give false and "".
        withHeader = arguments?.getBoolean("withHeader") ?: false
        qualified = arguments?.getString("qualified") ?: ""
        return newBinding.root
    }

    override fun onResume() {
        super.onResume()
        // On the first resume, one active request is recorded here;
        // FilterInstrumentsCoroutine.filter records its end after each run.
        if (items.isEmpty()) {
            loadingState.trackRequest(true)
            loadData(false)
            refreshBanners()
        } else searchData(
            (BaseSearchFragment.findSearchParent(this)
                ?.searchTextLiveData?.value as String?) ?: "",
            items
        )
        // Relies on the adapter created in onCreateView.
        getAdapter().startAds()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Called after super so that the view lifecycle owner used by observeData exists.
        observeData()
    }

}
