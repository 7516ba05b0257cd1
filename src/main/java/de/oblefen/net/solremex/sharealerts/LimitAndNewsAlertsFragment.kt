/*
 * Shows the user's limit alerts and news push subscriptions in one refreshable list, grouped by
 * description into an active section and a triggered section. loadData asks the view model to
 * load, and its news and limits LiveData feed two apply methods. Each apply method stores its list
 * and rebuilds all the rows, so either list may arrive first. Tapping a row looks up the share by
 * ISIN off the main thread and opens a bottom sheet whose callback reloads the list.
 */
package de.oblefen.net.solremex.sharealerts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.logging.AppLog
import app.navigation.FragmentStackManager
import app.navigation.NavTarget
import app.search.PartnerSearchFragment
import app.search.SearchMode
import app.ui.binding.ListRefreshBinding
import data.DataLoader
import data.RefreshableFragment
import de.oblefen.net.R
import de.oblefen.net.data.model.Instrument
import de.oblefen.net.data.model.Limit
import de.oblefen.net.data.model.PushChannel
import de.oblefen.net.data.model.Result
import de.oblefen.net.data.repository.InstrumentRepository
import de.oblefen.net.solremex.SolreMexBottomSheetFragment
import de.oblefen.net.solremex.SolreMexViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.inject

class LimitAndNewsAlertsFragment : RefreshableFragment(), DataLoader, LimitAlertClickHandler {

    /**
     * Set in onCreateView; swipeRefreshLayout and groupLimitAndNewsAlerts must not run before
     * that.
     */
    private lateinit var binding: ListRefreshBinding

    override val swipeRefreshLayout: SwipeRefreshLayout
        get() = binding.refresher

    /**
     * loadData ignores forceUpdate, so passing false here behaves the same as passing true.
     */
    override var getLoadDataFun: () -> Unit = { loadData(false) }
    override var assetName = resourcesUtil.getString(R.string.asset_push_alerts)

    private val solreMexViewModel: SolreMexViewModel by inject()
    private val instrumentRepository: InstrumentRepository by inject()
    /**
     * The fragment is passed as the click handler, so row taps reach onClick.
     */
    private val adapter = SolreMexSubscriptionsAdapter(this)

    private val fragmentStateManager : FragmentStackManager by inject()

    /**
     * The last lists the observers delivered, null until the first delivery; they are kept so that
     * each update can be regrouped with the other list.
     */
    private var shareAlertsSubscriptions: List<Limit>? = null
    private var shareNewsSubscriptions: List<PushChannel>? = null

    /**
     * Only the news load is started here; the limits list arrives through the limits LiveData.
     */
    override fun loadData(forceUpdate: Boolean) {
        solreMexViewModel.loadShareNewsSubscriptions()
    }

    override fun observeData() {
        // Bound to viewLifecycleOwner, so the observers stop when the view is destroyed and are
        // added again for each new view.
        solreMexViewModel.news.observe(viewLifecycleOwner, ::applyShareNewsSubscriptions)
        solreMexViewModel.limits.observe(viewLifecycleOwner, ::applyShareAlertsSubscriptions)
    }

    fun applyShareAlertsSubscriptions(subscriptions: List<Limit>?) {
        shareAlertsSubscriptions = subscriptions
        groupLimitAndNewsAlerts()
    }

    fun applyShareNewsSubscriptions(subscriptions: List<PushChannel>?) {
        shareNewsSubscriptions = subscriptions
        groupLimitAndNewsAlerts()
    }

    /**
     * Example: limits [A hit, A active, B active] and news [B, C] give the active heading, then A
     * with its active limit, B with its limit and news B, and C with its news only. Then come the
     * triggered heading and A with its hit limit.
     */
    private fun groupLimitAndNewsAlerts() {
        // A single non-empty list is enough to build the sections; only when both are null or
        // empty is the adapter cleared and the empty state shown.
        if (shareAlertsSubscriptions.isNullOrEmpty() && shareNewsSubscriptions.isNullOrEmpty()) {
            adapter.setShareNewsSubscriptions(emptyList())
            binding.emptyState.root.isVisible = true
            return
        }

        // Limits whose status is neither "hit" nor "active" appear in neither section.
        val triggered = shareAlertsSubscriptions?.filter { it.status == "hit" }?.groupBy { it.description } ?: emptyMap()
        val activeAlerts = shareAlertsSubscriptions?.filter { it.status == "active" }?.groupBy { it.description } ?: emptyMap()

        // News channels that already belong to an active limit alert are left out here
        val activeNews = shareNewsSubscriptions?.filterNot { it.description in activeAlerts.keys } ?: emptyList()

        val subscriptionsWrapper = mutableListOf<LimitAndNewsSubscriptionWrapper>()
        if (activeAlerts.isNotEmpty() || activeNews.isNotEmpty()) {
            // The wrapper built from 0 and a string goes ahead of the active rows.
            subscriptionsWrapper.add(LimitAndNewsSubscriptionWrapper(0, getString(R.string.activeAlerts)))
            subscriptionsWrapper += activeAlerts.map {
                // The ISIN comes from the first limit of the group, or is empty if it has no
                // instrument id.
                val instrumentId = it.value.firstOrNull()?.listing?.instrumentId?.value ?: ""
                // Attaching the matching channel to the limit row keeps each description to one
                // active row, since activeNews already dropped it.
                val channel = shareNewsSubscriptions?.firstOrNull { shareNewsSubscription -> shareNewsSubscription.description == it.key }
                LimitAndNewsSubscriptionWrapper(title = it.key, isin = instrumentId, limitAlerts = it.value, newsAlert = channel) }
            subscriptionsWrapper += activeNews.map {
                LimitAndNewsSubscriptionWrapper(title = it.description, newsAlert = it)
            }
        }

        if (triggered.isNotEmpty()) {
            subscriptionsWrapper.add(LimitAndNewsSubscriptionWrapper(0, getString(R.string.triggeredAlerts)))
            // Triggered rows carry no news channel, even when one with the same description
            // exists.
            subscriptionsWrapper += triggered.map {
                val instrumentId = it.value.firstOrNull()?.listing?.instrumentId?.value ?: ""
                LimitAndNewsSubscriptionWrapper(title = it.key, isin = instrumentId, limitAlerts = it.value) }
        }

        adapter.setShareNewsSubscriptions(subscriptionsWrapper)
        binding.emptyState.root.isGone = true
    }

    /**
     * getShareByIsin runs on IO with true as its first argument. On success, the Instrument is
     * built and the bottom sheet shown on Main; any other result is only logged.
     */
    override fun onClick(isin: String) {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val shareResult = instrumentRepository.getShareByIsin(true, isin)
            when (shareResult) {
                is Result.Success -> launch(Dispatchers.Main) {
                    val share = shareResult.data

                    SolreMexBottomSheetFragment
                        .newInstance(Instrument(baseData = share.baseData, facts = share.facts, integrationTags = share.integrationTags, bannerTag = share.bannerTag)) {
                            loadData(false)
                        }
                        .show(parentFragmentManager, "SolreMexBottomSheetFragment")
                }

                else -> AppLog.e("ISIN not found: $isin")
            }
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Lifecycle
    ///////////////////////////////////////////////////////////////////////////

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ListRefreshBinding.inflate(inflater, container, false)

        val layoutManager = LinearLayoutManager(requireContext())
        binding.list.layoutManager = layoutManager
        binding.list.adapter = adapter

        // If the search fragment with this tag already exists in the PUSHES tab, navigation goes
        // back to it, so a second copy is not added.
        binding.emptyState.button.setOnClickListener {
            if(fragmentStateManager.hasTagInTab("SearchResultFragment_LIMIT", NavTarget.PUSHES)) {
                fragmentStateManager.navigateToTag("SearchResultFragment_LIMIT")
            } else {
                fragmentStateManager.addFragment(PartnerSearchFragment(SearchMode.NOTICE), "SearchResultFragment_LIMIT", NavTarget.PUSHES)
            }
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // On first display, both onViewCreated and this call load, so loadData runs twice.
        loadData(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // viewLifecycleOwner is available here, so the observers can be registered before the
        // first load.
        observeData()
        loadData(false)
        // The listener is registered on the activity's fragment manager, so a result set there
        // under TAG reaches this fragment while its view exists.
        requireActivity().supportFragmentManager.run {
            setFragmentResultListener(TAG, viewLifecycleOwner, LimitAndNewsAlertsResultListener(this@LimitAndNewsAlertsFragment))
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Companion
    ///////////////////////////////////////////////////////////////////////////

    companion object {
        const val TAG = "LimitAndNewsAlertsFragment"

        /** A result under TAG (LimitAndNewsAlertsResultListener) reloads the list. */
        @JvmStatic
        fun reloadOnFragmentResult(fragment: LimitAndNewsAlertsFragment, requestKey: String, bundle: Bundle) {
            // requestKey and bundle are ignored; any result simply reloads.
            fragment.loadData(false)
        }
    }

    /**
     * Returns the same key that the fragment result listener is registered under.
     */
    override fun tag() = TAG

}
