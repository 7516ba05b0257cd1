package de.oblefen.net.depots

import app.account.UserManager
import app.actions.SettingsProvider
import app.account.UserViewModel
import app.flow.BaseMainActivity
import app.solremex.AnimationFlags
import kotlinx.coroutines.coroutineScope
import de.oblefen.net.NavigationBaseActivity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import base.BaseDetailViewFragment
import app.ui.binding.FormBinding2
import com.google.android.material.button.MaterialButton
import de.oblefen.net.R
import de.oblefen.net.finapi.DepotManager
import de.oblefen.net.data.remote.service.HttpApi
import de.oblefen.net.util.FinnetLinearLayoutManager
import app.navigation.FragmentStackManager
import org.koin.android.ext.android.inject
import app.base.AssetNamed
import app.base.ChartFragment
import app.actions.ActiveRequestCounter
import app.actions.RemoteConfigSetup
import extensions.getDepotViewModel
import views.hide
import views.show

class DepotCustomOverviewFragment : BaseDetailViewFragment(), AssetNamed,
    ChartFragment,
    DepotLabeled {

    val depotManager by inject<DepotManager>()

    private val sessionService by inject<UserManager>()

    /** The same user manager as a lazy, for the Java refresh action (RefreshOrLoginAction). */
    @JvmField
    val userManagerLazy: Lazy<UserManager> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { sessionService }

    private val requests by inject<ActiveRequestCounter>()

    private val navigationViewModel by inject<FragmentStackManager>()

    private val stringProvider by inject<RemoteConfigSetup>()

    private val settings by inject<SettingsProvider>()

    /** The API client for the Google sign-in button of the login panel (DepotClickListener). */
    val httpApiLazy: Lazy<HttpApi> = inject()

    lateinit var binding: FormBinding2

    lateinit var adapter: DepotListAdapter

    lateinit var userViewModel: UserViewModel

    var fabAttached = false

    var hasDepots = false

    var contentShown = false

    /** The page's footer action (ChartFragment) under the name DepotClickListener2 calls. */
    val clickAction: () -> Any? get() = footerAction()

    /** The tabbed overview's update state per tab (sortId); this list page has no tabs, so it stays empty. */
    val tabUpdateInfoMap = HashMap<Long, Any?>()

    /** Set by the first view that sees a drag start, so the drag set-up runs once per drag. */
    var isDragStarted = false

    override var isFragmentSecured: Boolean = true

    companion object {
        /**
         * Shared by every instance of this fragment. onResume clears it before it starts the sync,
         * so each time it is set the sync runs only once.
         */
        var pendingSync = false

        /**
         * Reloads the list from depotManager and recomputes hasDepots. A remote sync starts only
         * when the list is non-empty and withSync is true. The request counter reset and the
         * spinner stop always run, even for an empty list.
         */
        fun refreshDepots(fragment: DepotCustomOverviewFragment, withSync: Boolean = true) {
            fragment.adapter.items = ArrayList(fragment.depotManager.getAllForCurrentUser())
            fragment.hasDepots = fragment.adapter.items.isNotEmpty()
            fragment.adapter.notifyDataSetChanged()
            if (fragment.adapter.items.isNotEmpty() && withSync) {
                fragment.depotManager.syncAllDepots(false)
            }
            fragment.requests.reset()
            fragment.swipeRefreshLayout.isRefreshing = false
        }
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val language = FormBinding2.inflate(inflater, container, false)
        binding = language
        adapter = DepotListAdapter(requireActivity(), this)
        language.itemList.apply {
            layoutManager = FinnetLinearLayoutManager(1)
            adapter = this@DepotCustomOverviewFragment.adapter
        }
        this.binding = binding
        // The value is restored under the key "isLoggedIn", which must match onSaveInstanceState.
        // It is false on a fresh start or when the key is absent.
        contentShown = savedInstanceState?.getBoolean("isLoggedIn", false) ?: false
        return language.root
    }

    final override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let { activity ->
            userViewModel = activity.getDepotViewModel()
            (binding.refreshHelper.firstButton as MaterialButton).setOnClickListener {
                activity.navigateToAction("action_landing", false)
            }
            (binding.refreshHelper.secondButton as MaterialButton).setOnClickListener {
                activity.navigateToAction("action_depot_reference_account", true)
            }
            (binding.refreshHelper.thirdButton as MaterialButton).setOnClickListener {
                activity.navigateToAction("action_savings_plan_reference_account", true)
            }
        }
        binding.submitButton.setOnClickListener {
            DepotsMainFragment.navigateToCreateDepot(this, Screen.MAIN.toString(), source = Screen.MAIN.toString())
        }
        if (depotManager.shouldShowWelcomeMessage()) {
            binding.secondPanel.visibility = View.VISIBLE
            // Tapping the header hides the panel; with "don't show again" ticked it stays away at
            // later starts.
            binding.headerText.setOnClickListener(DepotClickListener2(this, 1))
        } else {
            binding.secondPanel.visibility = View.GONE
        }
        with(userViewModel) {
            loggedInStateObservable.observe(viewLifecycleOwner) { loggedIn ->
                adapter.items = ArrayList(depotManager.getAllForCurrentUser())
                this@DepotCustomOverviewFragment.hasDepots = adapter.items.isNotEmpty()
                adapter.notifyDataSetChanged()
                if (loggedIn) {
                    showContent()
                }
            }
        }
        with(depotManager) {

            /** Called when depot is removed */
            removedDepot.observe(viewLifecycleOwner) { depotId ->
                adapter.removeItem(depotId)
            }
            newDepot.observe(viewLifecycleOwner) { depot ->
                if (!adapter.contains(depot)) {
                    adapter.addItem(depot)
                    showContent()
                }
            }
            loadingDepot.observe(viewLifecycleOwner) { _ ->
                adapter.notifyDataSetChanged()
            }
            updatedDepot.observe(viewLifecycleOwner) { _ ->
                adapter.notifyDataSetChanged()
            }
            errorLoadingDepot.observe(viewLifecycleOwner) {
                binding.itemList.adapter?.notifyDataSetChanged()
            }
        }
    }

    override fun onDestroy() {
        // Pending depot changes are committed both on destroy and on every hide or show.
        depotManager.commit()
        super.onDestroy()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        depotManager.commit()
    }

    override fun onResume() {
        super.onResume()
        if (pendingSync) {
            pendingSync = false
            depotManager.synchDepotsExtern(true)
        }
        (activity as BaseMainActivity?)?.apply {
            binding.extendedFab.setOnDragListener(DepotDragListener(this@DepotCustomOverviewFragment, 1))
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("isLoggedIn", contentShown)
    }

    /**
     * The flag is cleared before hiding, so repeated calls hide the button only once.
     */
    /** An external depot dropped on the delete button: removed at FinAPI, then the list is read again. */
    suspend fun removeDepotEntry(entry: DepotManager.DepotEntry) =
        coroutineScope { de.oblefen.net.depots.removeDepotEntry(this, this@DepotCustomOverviewFragment, entry) }

    /** Reads the list again and syncs, so a depot removed at FinAPI leaves it (the pull-to-refresh loader). */
    fun reloadData() = getLoadDataFun()

    /** The drag that showed the delete button ended (DepotDragListener's name for onDragEnded). */
    fun unregisterDragListener() = onDragEnded()

    /** Reloads the list; a remote sync runs with [withSync] (see the companion's refreshDepots). */
    fun refreshDepots(withSync: Boolean) = refreshDepots(this, withSync)

    /** A drag ended: the page leaves its drag looks and the button is shown for it again, once per drag. */
    @Synchronized
    fun onDragEnded() {
        if (isDragStarted) {
            isDragStarted = false
            fabAttached = false
            val activity = activity as? NavigationBaseActivity ?: return
            AnimationFlags.resetFab(activity.getBinding().fab, this)
        }
    }

    @Synchronized
    fun hideFab() {
        if (fabAttached) {
            fabAttached = false
            val fab = (activity as BaseMainActivity).binding.extendedFab
            hide(fab, this)
        }
    }

    fun showContent() {
        contentShown = true
        binding.itemList.visibility = View.VISIBLE
        binding.firstPanel.visibility = View.GONE
        // hasDepots holds the value from the last reload of the list (refreshDepots or a login
        // change), not the adapter's current size.
        if (hasDepots) {
            binding.submitButton.visibility = View.GONE
        } else {
            binding.submitButton.visibility = View.VISIBLE
        }
        // The floating button is shown only while this page is the selected page of the depots
        // pager.
        if (isCurrentPage) {
            (activity as BaseMainActivity).binding.extendedFab.let {
                show(it, this@DepotCustomOverviewFragment)
            }
        }
    }

    override fun getTint() = if (fabAttached) {
        R.color.solid_blue_1_dark
    } else {
        R.color.black
    }

    /**
     * The pull-to-refresh loader reloads the list and also syncs.
     */
    override var getLoadDataFun: () -> Unit = { refreshDepots(this) }

    override fun tag() = "DepotCustomOverviewFragment"

    override var assetName: String = tag()

    /**
     * This loader only reloads the local list and never syncs.
     */
    private val alternateLoadDataFun: () -> Unit = { refreshDepots(this, false) }

    override fun getAlternateLoadDataFun(): () -> Unit = alternateLoadDataFun

    override val primaryColor: Int
        get() = if (fabAttached) R.color.solid_blue_1_dark else R.color.solid_blue_1

    override val secondaryColor: Int
        get() = if (fabAttached) R.color.solid_blue_1_dark else R.color.solid_blue_1

    override fun getIconRes(): Int =
        run {
            return if (fabAttached) R.drawable.magnifier_chart else R.drawable.ic_detailed
        }

    override val title: String
        get() = try {
            if (fabAttached) getString(R.string.depots) else getString(R.string.depots_no)
        } catch (e: IllegalStateException) {
            ""
        }

    override val badge: Int?
        get() = null

    override val swipeRefreshLayout: SwipeRefreshLayout
        get() = binding.swipeRefresh

    /**
     * Both flags are needed: a non-empty list and content already revealed.
     */
    override fun isReady() = hasDepots && contentShown

    override fun isFabAttached() = fabAttached

    val isCurrentPage: Boolean
        get() {
            val item = navigationViewModel.getCurrentFragment()
            return if (item is DepotsMainFragment) {
                val pagerAdapter = item.binding?.pager?.adapter
                if (pagerAdapter is DepotsPageAdapter) {
                    // The first page is used when the binding or the pager is null.
                    return with (item.binding?.pager?.currentItem ?: 0) {
                        val currentFragment = pagerAdapter.getFragment(this)
                        currentFragment is DepotCustomOverviewFragment
                    }
                }
                false
            } else {
                false
            }
        }

    override fun label(): String {
        return (stringProvider.remoteConfig.getString("finapi_faq_depot_general"))
    }
}

/** A depot entry's tab in the tabbed overview (tag "f" + sortId): the external depot's detail. */
typealias DepotCustomOverviewDetailFragment = de.oblefen.net.finapi.FinApiDepotDetailFragment
