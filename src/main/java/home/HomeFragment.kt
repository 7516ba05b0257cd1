package home

import de.oblefen.net.data.local.room.entity.Instrument
import de.oblefen.net.data.model.BaseData
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.account.UserManager
import app.actions.RemoteConfigSetup
import app.base.RealtimeViewFragment
import de.oblefen.net.data.model.NewsInfo
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import de.oblefen.net.R

abstract class HomeFragment : RealtimeViewFragment<PushAwareRecyclerListener>() {

    /**
     * Stores the new adapter in the field so getPresenter() can return it. The view lifecycle owner
     * must already exist, or the !! throws.
     */
    override fun createAdapter(fragmentManager: FragmentActivity, recyclerView: RecyclerView) =
        PushAwareRecyclerListener(fragmentManager, this, viewLifecycleOwner.lifecycle, recyclerView, this, this).also { adapter = it }

    private lateinit var onScrollListener: ScrollDepthListener
    override fun getTabNames(): Array<String> = resources.getStringArray(2130903112)
    private lateinit var adapter: PushAwareRecyclerListener
    /**
     * Valid only after createAdapter has run; earlier, reading the lateinit field throws.
     */
    override fun getPresenter(): PushAwareRecyclerListener = adapter
    /**
     * Latches to true on the first finished load and is never reset here. ScrollDepthListener
     * also sets it once the deeper home lists have been requested.
     */
    var loaded = false

    override fun onDateChanged(days: Int, date: Date) {
        homeViewModel.viewModelScope.launch { homeViewModel.loadNews(date, days) }
    }

    /**
     * The news list asks with its last entry's date and no tab (HomeAdapter): the news before
     * that date, as page 0, follow.
     */
    override fun onDateSelected(tabPosition: Int?, date: Date?) {
        if (date != null) onDateChanged(tabPosition ?: 0, date)
    }

    override fun getViewModel() = homeViewModel

    override fun onLoadRequested() {
        // The top banner is added only while the fragment has a context and the ad loader has
        // finished loading.
        if (context != null && tracker.configLoaded) getPresenter().pushHelper.addBannerAdTop(
            tracker.marketOverviewBanner
        )
    }

    override fun loadData(z: Boolean) {
        // The base load runs first. Then the shared request, then the tab-specific load, then the
        // banner tag reset with null.
        super.loadData(z)
        homeViewModel.viewModelScope.launch { homeViewModel.requestData(z) }
        loadTabData(z)
        getPresenter().pushHelper.handleBannerTag(null, "Home")
    }

    override fun tag() = "Home"

    override fun observeData() {
        // Skips loading again when ads are already loaded, so repeated observeData calls start no
        // duplicate request.
        if (!tracker.configLoaded) {
            tracker.loadAdConfig()
        }

        collectTabClicks()
        homeViewModel.newsData.observe(viewLifecycleOwner) { news: List<NewsInfo>? ->
            HomeLambda(this, 1)(homeViewModel.hasOnlyAdvertisement(news))
        }

        homeViewModel.quotesData.observe(viewLifecycleOwner) {
            HomeLambda(this, 2)(it)
        }

        // An error only stops the progress indicator. A null value does nothing.
        homeViewModel.errorData.observe(viewLifecycleOwner) { networkError ->

            networkError?.let {
                binding?.swipeRefresh?.isRefreshing = false
            }

        }

        homeViewModel.loadingData.observe(viewLifecycleOwner) { loading ->
            binding?.swipeRefresh?.isRefreshing = loading

            // Only the end of a load sets the flag. A later true value does not clear it.
            if (!loading) {
                loaded = true
            }
        }

        homeViewModel.refreshData.observe(viewLifecycleOwner) {
            getPresenter().getDelegate().resetItems()
        }

        homeViewModel.dataReady.observe(viewLifecycleOwner) {
            getPresenter().recyclerView.post { getPresenter().notifyDataSetChanged() }
        }

        homeViewModel.tabData.observe(viewLifecycleOwner) {
            HomeLambda(this, 4)(it)
        }

        homeViewModel.bannerData.observe(viewLifecycleOwner) {
            // The loaded tag reaches the list as the tag of a placeholder instrument, so the
            // integration row is shown at once.
            getPresenter().pushHelper.handleBannerTag(
                it?.let { tag -> Instrument(0, BaseData(), emptyList(), emptyList(), tag, 0, "") },
                "Home",
            )

        }

        homeViewModel.stocksData.observe(viewLifecycleOwner) {
            HomeLambda(this, 8)(it)
        }

        homeViewModel.indexData.observe(viewLifecycleOwner) {
            HomeLambda(this, 9)(it)
        }

        homeViewModel.chartData.observe(viewLifecycleOwner) {
            HomeLambda(this, 10)(it)
        }

        homeViewModel.rankData.observe(viewLifecycleOwner) {
            HomeLambda(this, 11)(it)
        }

        homeViewModel.winnerData.observe(viewLifecycleOwner) {
            HomeLambda(this, 12)(it)
        }

        homeViewModel.mostWantedData.observe(viewLifecycleOwner) {
            HomeLambda(this, 13)(it)
        }

        homeViewModel.euroStoxxData.observe(viewLifecycleOwner) {
            HomeLambda(this, 2)(it)
        }

        homeViewModel.exchangeData.observe(viewLifecycleOwner) {
            HomeLambda(this, 3)(it)
        }
    }

    val homeViewModel: HomeViewModel by viewModel()

    override var assetName: String = resourcesUtil.getString(R.string.s5_string_03fa)

    private val preferences: UserManager by inject()
    internal val remoteConfig: RemoteConfigSetup by inject()

    override fun onDestroy() {
        super.onDestroy()
        // onScrollListener is set in onViewCreated. If the view was never created, there is
        // nothing to remove.
        if (::adapter.isInitialized && ::onScrollListener.isInitialized) getPresenter().recyclerView.removeOnScrollListener(onScrollListener)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        onScrollListener = ScrollDepthListener(this)
        getPresenter().recyclerView.addOnScrollListener(onScrollListener)

        // Interstitials only after the app has been started a few times
        if (remoteConfig.remoteConfig.getBoolean("interstitial_enabled") && preferences.settings.getInt("pref_key_app_start_count", 0) >= 5) {
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                DelayedBannerCoroutine(this@HomeFragment).run(this)
            }
        }

    }

}
