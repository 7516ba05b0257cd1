/*
 * A depots tab page showing securities from external depots held by DepotManager. onViewCreated
 * subscribes DepotLoadCallback instances to the logged-in state and to the manager's LiveData, so
 * results of a load reach the page through those callbacks. onResume either consumes a pending
 * external sync or refreshes the visibility, records the view height and attaches a drag listener
 * to the activity's FAB. loadData starts the account overview load once per instance. Services are
 * fetched lazily from Koin through LazyServiceProvider and cast at each use.
 */
package de.oblefen.net.depots

import kotlinx.coroutines.coroutineScope
import app.account.UserManager
import app.actions.ActiveRequestCounter
import app.actions.RemoteConfigSetup
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base.AssetNamed
import app.base.ChartFragment
import com.google.android.material.button.MaterialButton
import data.RefreshableFragment
import app.ui.binding.RefreshListBinding4
import de.oblefen.net.NavigationBaseActivity
import de.oblefen.net.finapi.DepotManager
import de.oblefen.net.util.FinnetLinearLayoutManager
import java.util.Date
import app.navigation.FragmentStackManager
import app.solremex.AnimationFlags
import app.util3.BaseEncoder
import de.oblefen.net.R

class DepotCustomSecuritiesOverviewFragment : RefreshableFragment(), AssetNamed, ChartFragment,
  DepotLabeled {
  /**
   * While true, the color, icon and title getters switch to the drop-to-remove look.
   * unregisterDragListener clears it and resets the FAB.
   */
  var dragListening = false
  /**
   * Restored from saved state in onCreateView and saved in onSaveInstanceState. It gates
   * hasExternalDepots and the branches of updateContentVisibility.
   */
  var loggedIn = false
  lateinit var binding: RefreshListBinding4
  lateinit var adapter: DepotOverviewAdapter2
  /**
   * Taken from the root's height in onResume. onHiddenChanged posts DepotUiRunnable only when this
   * is above 0, so a page that was never resumed with a laid-out root gets no post.
   */
  var viewHeight = 0
  private var lastUpdatedTime: Long = 0
  /**
   * Once set by loadData, every later loadData call returns at once, whatever its refresh
   * argument.
   */
  var isDataLoaded = false
  var resumeCounter = 0
  private val mainHandler: Handler = Handler(Looper.getMainLooper())

  override var isFragmentSecured: Boolean = true
  override var assetName: String = "DepotCustomSecuritiesOverviewFragment"
  /**
   * getLoadDataFun is DepotRefreshAction kind 0 and reloadFunction (returned by getReloadFun) is
   * kind 1. Both are built with this fragment when it is constructed.
   */
  @Suppress("UNCHECKED_CAST")
  override var getLoadDataFun: () -> Unit =
    DepotRefreshAction(this, 0) as () -> Unit
  @Suppress("UNCHECKED_CAST")
  private val reloadFunction: () -> Unit =
    DepotRefreshAction(this, 1) as () -> Unit
  /**
   * Kept as fields so the same instances are handed to observe in onViewCreated. Kinds 0 to 2 are
   * created inline there instead.
   */
  private val securitiesObserver: DepotLoadCallback =
    DepotLoadCallback(this, 3)
  private val depotsObserver: DepotLoadCallback =
    DepotLoadCallback(this, 4)
  private val overviewObserver: DepotLoadCallback =
    DepotLoadCallback(this, 5)
  private val errorObserver: DepotLoadCallback =
    DepotLoadCallback(this, 6)
  /**
   * Each lazy resolves one Koin service by index on first access. SYNCHRONIZED lets concurrent
   * first reads share a single value. Values are typed Any, so callers cast them, for example
   * userManager.value as UserManager.
   */
  private val depotManagerLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, LazyServiceProvider(this, 0))
  val userManager = lazy(LazyThreadSafetyMode.SYNCHRONIZED, LazyServiceProvider(this, 1))
  val depotTracker = lazy(LazyThreadSafetyMode.SYNCHRONIZED, LazyServiceProvider(this, 2))
  val tabManager = lazy(LazyThreadSafetyMode.SYNCHRONIZED, LazyServiceProvider(this, 3))
  val faqConfig = lazy(LazyThreadSafetyMode.SYNCHRONIZED, LazyServiceProvider(this, 4))
  val httpApi = lazy(LazyThreadSafetyMode.SYNCHRONIZED, LazyServiceProvider(this, 5))

  override val headerColor: Int
    get() = if (this.dragListening) 2131100627 else 2131099902

  override val accentColor: Int
    get() = if (this.dragListening) 2131100627 else 2131099902

  override val iconResId: Int
    get() = if (this.dragListening) 2131231410 else 2131231280
  /**
   * True only when logged in and the manager answers exactly true; a false or null answer counts
   * as false.
   */
  override val hasExternalDepots: Boolean
    get() = if (this.loggedIn && this.depotManager.hasUserExternDepots(
        (this.userManager.value as UserManager).getWebUser()
      ) == true
    ) true else false
  /**
   * Swipe refresh is off for this page.
   */
  override fun isRefreshEnabled(): Boolean = false
  override val swipeRefreshLayout: SwipeRefreshLayout
    get() = this.binding.refreshLayout
  override val title: String
    get() = if (this.dragListening) getString(R.string.depots_drop_to_remove) else getString(R.string.depots_securities_title)
  override val emptyColor: Int
    get() = if (this.dragListening) 2131100627 else 2131100687
  override val toolbarMenuRes: Int?
    get() = null

  /**
   * Returns true only when logged in with external depots. Example: logged in with no external
   * depots gives the top panel, hides the FAB if this page is current, and returns false either
   * way. Logged out empties the list and shows the bottom panel. The FAB is touched only when this
   * page is the pager's current one.
   */
  fun updateContentVisibility(): Boolean {
    if (this.loggedIn) {
      binding.bottomScroll.visibility = View.GONE
      if (this.depotManager.hasUserExternDepots(
          (this.userManager.value as UserManager).getWebUser()
        ) == true) {
        binding.recyclerView.visibility = View.VISIBLE
        binding.topScroll.visibility = View.GONE
        if (isCustomSecuritiesPageVisible()) {
          val activity = this.activity as NavigationBaseActivity
          AnimationFlags.showFab(activity.getBinding().fab, this)
        }
        return true

      } else {
        binding.recyclerView.visibility = View.GONE
        binding.topScroll.visibility = View.VISIBLE
        if (isCustomSecuritiesPageVisible()) {
          val activity = this.activity as NavigationBaseActivity
          AnimationFlags.hideFab(activity.getBinding().fab)
          return false
        }
      }
    } else {
      // Clearing the adapter keeps no securities from an earlier session on screen while logged
      // out.
      this.adapter.items.clear()
      this.adapter.notifyDataSetChanged()
      binding.topScroll.visibility = View.GONE
      binding.recyclerView.visibility = View.GONE
      binding.bottomScroll.visibility = View.VISIBLE
      if (isCustomSecuritiesPageVisible()) {
        val activity = this.activity as NavigationBaseActivity
        AnimationFlags.hideFab(activity.getBinding().fab)
      }

    }

    return false
  }

  /**
   * Synchronized, so two callers cannot both pass the isDataLoaded check. The first call hides the
   * toolbar, marks the page loaded, stamps the time, resets the request counter and starts the
   * manager's overview load, then stores the same time in preferences. Data arrives through the
   * observers, not through a return value.
   */
  @Synchronized
  fun loadData(refresh: Boolean): kotlin.Unit {
    if (this.isDataLoaded) {
      return
    } else {
      binding.toolbar.visibility = View.GONE
      this.isDataLoaded = true
      this.lastUpdatedTime = Date().time
      (this.depotTracker.value as ActiveRequestCounter).reset()
      this.depotManager.loadFinApiAccountOverview()
      this.preferencesUtil.putLong(
        "pref_key_custom_security_summary_last_updated",
        this.lastUpdatedTime
      )
      return

    }

  }

  /**
   * The FAQ label text comes from remote config rather than resources.
   */
  override fun label(): String =
    (this.faqConfig.value as RemoteConfigSetup).remoteConfig.getString("finapi_faq_depot_custom_securities_overview")

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = RefreshListBinding4.inflate(inflater, container, false)
    adapter = DepotOverviewAdapter2(this.requireActivity(), this)
    binding.recyclerView.layoutManager = FinnetLinearLayoutManager(1)
    binding.recyclerView.setAdapter(adapter)
    // loggedIn defaults to false when there is no saved state or the key is absent.
    this.loggedIn =
      if (savedInstanceState != null && savedInstanceState.getBoolean("isLoggedIn", false)) true else false
    return binding.root
  }

  override fun onHiddenChanged(isHidden: Boolean) {
    super.onHiddenChanged(isHidden)
    // Runs only when the page becomes visible again after onResume has measured a non-zero height.
    if (!isHidden && this.viewHeight > 0) {
      this.mainHandler.post(DepotUiRunnable(this, 0))
    }

  }

  override fun onResume() {
    super.onResume()
    this.resumeCounter = 0
    // A pending sync is consumed exactly once. On that resume, only the external sync runs;
    // visibility, height and the drag listener wait for a later resume.
    if (DepotCustomOverviewFragment.pendingSync) {
      DepotCustomOverviewFragment.pendingSync = false
      this.depotManager.synchDepotsExtern(true)
    } else {
      if (isCustomSecuritiesPageVisible()) {
        updateContentVisibility()
      }

      // Read in onResume, so it is 0 if the root has not been laid out yet.
      this.viewHeight = binding.root.height
      val activity = this.activity
      if (activity != null) {
        val mainActivity = activity as NavigationBaseActivity
        val fabButton = mainActivity.getBinding().fab
        // Set on every resume, replacing whatever listener the shared FAB held before, so drops
        // reach this page.
        fabButton.setOnDragListener(
          DepotDragListener(this, 3)
        )
      }

    }

  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    outState.putBoolean("isLoggedIn", this.loggedIn)
  }

  /**
   * Observers are bound to the view lifecycle, so they detach when the view is destroyed. With no
   * activity, nothing is subscribed and no buttons are wired.
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val activity = this.activity
    if (activity != null) {
      val model = BaseEncoder.getDepotViewModel(activity)
      model.loggedInStateObservable.observe(
        this.getViewLifecycleOwner(),
        Observer(
          DepotLoadCallback(this, 0)
        )
      )
      this.depotManager.newDepot.observe(
        this.getViewLifecycleOwner(),
        Observer(
          DepotLoadCallback(this, 1)
        )
      )
      this.depotManager.removedDepot.observe(
        this.getViewLifecycleOwner(),
        Observer(
          DepotLoadCallback(this, 2)
        )
      )
      // The fields errorObserver, overviewObserver, depotsObserver and securitiesObserver handle
      // the error and the three overview streams.
      this.depotManager.finApiError.observe(
        this.getViewLifecycleOwner(),
        Observer(this.errorObserver)
      )
      this.depotManager.finApiAccountOverview.observe(
        this.getViewLifecycleOwner(),
        Observer(this.overviewObserver)
      )
      this.depotManager.finApiAccountOverviewDepots.observe(
        this.getViewLifecycleOwner(),
        Observer(this.depotsObserver)
      )
      this.depotManager.finApiAccountOverviewSecurities.observe(
        this.getViewLifecycleOwner(), Observer(
          this.securitiesObserver
        )
      )
      (binding.statusView.secondButton as MaterialButton).setOnClickListener(
        LoginClickListener(
          this, activity, 1
        )
      )
      (binding.statusView.thirdButton as MaterialButton).setOnClickListener(
        LoginClickListener(
          this, activity, 2
        )
      )
      // The positive button runs RetryClickListener kind 0, while the status view buttons use
      // LoginClickListener kinds 0 to 2.
      binding.positiveButton.setOnClickListener(
        RetryClickListener(this, 0)
      )
      (binding.statusView.firstButton as MaterialButton).setOnClickListener(
        LoginClickListener(
          this, activity, 0
        )
      )
    }

  }

  override fun getReloadFun(): () -> Unit {
    return this.reloadFunction
  }

  override fun tag(): String {
    return "DepotCustomSecuritiesOverviewFragment"
  }

  /** A depot was removed at FinAPI: the page loads again, as on the manager's removedDepot. */
  fun onDepotRemoved(entry: DepotManager.DepotEntry) {
    loadData(true)
  }

  /** A depot dropped on the delete button: removed at FinAPI; onDepotRemoved follows on success. */
  suspend fun removeDepotEntry(entry: DepotManager.DepotEntry) = coroutineScope {
    // coroutineScope suspends until every coroutine that run launches in this scope completes, so
    // the caller resumes only after the removal handling ends.
    RemoveDepotCoroutine(this@DepotCustomSecuritiesOverviewFragment, entry).run(this)
  }

  /**
   * Synchronized and idempotent: a second call while not listening does nothing, so the FAB is
   * reset once.
   */
  @Synchronized
  fun unregisterDragListener() {
    if (this.dragListening) {
      this.dragListening = false
      val activity = this.activity as NavigationBaseActivity
      AnimationFlags.resetFab(activity.getBinding().fab, this)
    }

  }

  val depotManager: DepotManager
    get() = this.depotManagerLazy.value as DepotManager

  /**
   * True only when the current stack fragment is DepotsMainFragment and its pager adapter returns
   * this class for the current item. Any other fragment or adapter gives false.
   */
  fun isCustomSecuritiesPageVisible(): Boolean {
    val currentFragment = (this.tabManager.value as FragmentStackManager).getCurrentFragment()
    if (currentFragment is DepotsMainFragment) {
      val adapter = currentFragment.binding?.pager?.adapter
      if (adapter is DepotsPageAdapter) {
        // With no binding or pager, item 0 is checked.
        val currentItem = currentFragment.binding?.pager?.currentItem ?: 0
        val activeFragment = adapter.getFragment(currentItem)
        return activeFragment is DepotCustomSecuritiesOverviewFragment
      }
    }
    return false
  }
}
