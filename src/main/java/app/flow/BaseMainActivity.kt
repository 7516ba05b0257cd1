/*
 * Serves as the base of the main activity. It connects an injected Navigator to the support
 * fragment manager, builds the toolbar and a two-level drawer list from a menu resource, and opens
 * each screen by a tag and a bottom-navigation tab. The navigator calls back into
 * onFragmentChanged as a listener, which sets the title and back arrow, shows or hides the banner
 * and reports the screen to the trackers. Lifecycle methods also keep a usage-time counter in the
 * rating controller's preferences by adding the span from each onPostResume to the next onPause.
 * Subclasses supply the toolbar items, nav selection, drawer state and trade dialog through the
 * abstract methods.
 */
package app.flow

import analysis.detail.AnalysisDetailFragment

import ui.animator.AnimatorUpdateDispatcher

import home.ActionDispatcher

import app.consent.AnalyticsManager
import analytics.SessionType

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout

import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.menu.MenuBuilder
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.f0

import banner.BannerHelper

import app.brokerage.BrokerageOverviewFragment
import app.brokerage.BrokerageWebViewFragment

import app.etf.fragments.CallbackDispatcher

import com.google.android.material.button.MaterialButton

import content.ContentFragment

import databinding.ActivityMainBinding

import de.oblefen.net.R
import de.oblefen.net.data.model.BaseData
import de.oblefen.net.data.model.DepotInstrument
import de.oblefen.net.data.model.DepotType
import de.oblefen.net.data.model.Instrument
import de.oblefen.net.data.model.JsonAnalysis
import de.oblefen.net.depots.DepotDetailBaseFragment
import de.oblefen.net.depots.DepotDetailFragment2
import de.oblefen.net.depots.DepotPositionFragment
import de.oblefen.net.depots.DepotTransactionFragment
import de.oblefen.net.depots.DepotsMainFragment
import de.oblefen.net.finapi.FinApiDepotDetailFragment
import de.oblefen.net.solremex.SolreMexBottomSheetFragment
import de.oblefen.net.solremex.SolreMexMainFragment
import de.oblefen.net.ui.activity.MainActivity
import de.oblefen.net.ui.preference.SettingsFragment

import app.ads.list.ExpandableItemAdapter

import fragments.BackNavigationFragment
import fragments.BannerFragment
import fragments.TopLevelFragment
import fragments.TrackedFragment
import app.base.UpdateBadgeDrawable

import instrument.detail.ExchangesFragment
import instrument.detail.MainDetailInstrumentFragment

import app.webview.HsbcIntegrationWebViewFragment

import logging.AppLog

import account.deletion.LoginOptionsBottomSheet

import app.actions.ActionInvoker
import managers.AppSettings
import managers.DataRepository
import app.actions.DepotEditState
import managers.FeatureConfig
import app.actions.FragmentResultForwarder
import app.actions.InAppUpdateHelper
import managers.LinkTracker
import managers.NotificationPermissionHelper
import managers.PreferenceStore
import app.actions.RatingDialogController
import app.actions.RemoteConfigSetup
import app.actions.ResourceReader
import managers.ScreenTracker

import navigation.NavigationTab
import navigation.Navigator
import mellenor.MelleNorListener

import news.detail.NewsDetailMainFragment
import news.detail.NewsDetailsBannerFragment

import commodity.LiveDataObserverWrapper

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import overview.MainOverviewFragment

import screens.ScreenHost

import tools.ToolsChildFragment
import tools.ToolsFragment

import toolsdetail.ToolDetailFragment

import tracking.Tracker

import app.util3.BaseEncoder

import app.account.AuthViewModel
import viewmodel.DepotManager

/**
 * Several methods and the activityLauncher initializer cast this to MainActivity, so any concrete
 * subclass must be MainActivity or construction and those calls throw ClassCastException. The
 * subclass must also assign binding before onPostCreate runs, because that method reads it at once
 * and a lateinit read before assignment throws.
 */
abstract class BaseMainActivity : AppCompatActivity(), KoinComponent,
    MelleNorListener, ScreenHost {

    // ################ variable

    lateinit var binding: ActivityMainBinding
    /**
     * Assigned in onCreate, so it is available to onPostCreate, which observes its loginState and
     * passes its session check to the drawer adapter.
     */
    lateinit var viewModel: AuthViewModel
    /**
     * Created in onPostCreate. Any method that touches it earlier (animateNavigationIcon,
     * setUpdateAvailable) would throw on the uninitialized lateinit.
     */
    lateinit var toolbarDrawable: UpdateBadgeDrawable

    /**
     * Holds the last state that animateNavigationIcon was given, so repeated calls with the same
     * value do nothing and start no second animation.
     */
    var navigationIconShown: Boolean = false
    /**
     * Filled in onCreate with the settings action label from the resources.
     */
    lateinit var titleResultLauncher: String
    /**
     * Keeps the last non-null toolbar navigation icon, so setNavigationIconVisible(true) can put
     * it back after a hide has set it to null.
     */
    var savedNavigationIcon: Drawable? = null
    /**
     * Registered in onCreate with NavigationMenuHandler as its callback, and unregistered in
     * onDestroy.
     */
    var resultLauncher: ActivityResultLauncher<*>? = null

    /** Asks for a runtime permission (POST_NOTIFICATIONS): the permission launcher registered in onCreate. */
    @Suppress("UNCHECKED_CAST")
    val brokerageLauncher: ActivityResultLauncher<String>? get() = resultLauncher as ActivityResultLauncher<String>?

    // ################ injected

    val appSettings: AppSettings by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    /**
     * Supplies the type icons and the DepotInstrument conversion for showDepotEdit, and is exposed
     * to other callers as detailState.
     */
    private val dataRepository: DataRepository by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    /**
     * Resolved on first use, not at construction, and holds every Tracker bound in Koin. Each
     * banner or external-app event below is sent to all of them in turn.
     */
    private val bannerTrackers: List<Tracker> by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().getAll<Tracker>()
    }
    /**
     * Injected lazily, like the other members here, so nothing is resolved until the first read.
     * SYNCHRONIZED lets one instance be created even if two threads read it at once.
     */
    val featureConfig: FeatureConfig by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    val linkTracker: LinkTracker by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    /**
     * Answers whether a depot is the active start page (updateMenuTitle) and is exposed again as
     * depotStatusChecker.
     */
    val depotManager: DepotManager by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    /** The navigator under the name the depot screens use. */
    val navigationManager: Navigator get() = navigator

    /** The screen trackers, as the drawer listener reads them when the drawer opens. */
    val interceptorsLazy: Lazy<List<Tracker>> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { bannerTrackers }

    /** The screen name the trackers get when the drawer (main menu) opens. */
    val trackingInfoMainMenu = "MainMenu"

    /** The string and drawable resources, as the toolbar menu handler reads them. */
    val resourceProvider: ResourceReader by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    /** Shows the toolbar items of the current screen again (after its banner or bookmark changed). */
    fun refreshToolbarMenu() {
        navigator.getCurrentFragment()?.let { onFragmentShown(it) }
    }

    /** The binding, for Kotlin callers that ask for it as a function. */
    @JvmName("requireMainBinding")
    fun getBinding(): ActivityMainBinding = binding

    /** Removes the banner with that tag (the banners' own close buttons). */
    fun popTo(tag: String) = navigator.removeBannerFragment(tag)

    /**
     * The home tab, under a shorter name.
     */
    fun showHome() = setHomeFragment()

    /** The push-alerts tab, under the name the notification callbacks use. */
    fun showNotifications() = setNotificationFragment()

    /** The settings screen, under the name the in-text links use. */
    fun openSettings() = showSettings()

    /** The binding, under the name the depot drag handlers read the bottom navigation from. */
    val navigationBinding: ActivityMainBinding get() = binding

    // A tracked screen that resumes runs the same two steps as trackCurrentFragment.
    fun updateSwipeRefresh(f: TrackedFragment) = updateBanner(f)

    /**
     * Tracks the fragment only if it is, or sits under, the current fragment. See
     * trackScreenIfCurrent.
     */
    fun trackFragmentOnce(f: TrackedFragment) = trackScreenIfCurrent(f)

    /**
     * Checks the bottom-navigation item of the navigator's current tab.
     */
    fun selectCurrentNavItem() = selectCurrentTab()

    /** What the depot-edit sheet offers for an instrument, as the login callback (ActionInvoker 19) reads it. */
    val detailState: DataRepository get() = dataRepository

    /** The push-alert sheet again, once the push permission was granted (ActionInvoker 20). */
    fun handleData(baseData: BaseData) = showPushAlertSheet(baseData)

    /** The start-page store under the name NavigationMenuHandler reads it by. */
    val depotStatusChecker: DepotManager get() = depotManager
    /**
     * Switches notifications on in every onCreate, and gates the alerts tab and the push-alert
     * sheet through promptIfNeeded.
     */
    val pushAlertManager: NotificationPermissionHelper by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    /** The push alert settings (on/off), which the menu's alerts switch and the permission flow set. */
    val loginGate: app.actions.PushAlertManager by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    val preferenceStore: PreferenceStore by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private val screenTracker: ScreenTracker by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    /** The screen tracker under the name the news banner click uses. */
    val navigation: ScreenTracker get() = screenTracker
    /**
     * Its appUpdateInfo decides whether the toolbar icon shows an update badge. A null value means
     * no update and no badge.
     */
    val toolbarState: InAppUpdateHelper by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    val remoteConfigSetup: RemoteConfigSetup by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    val navigator: Navigator by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private val depotEditState: DepotEditState by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    /**
     * The rating controller. Its preferences and lastPromptTime are read and written inside
     * synchronized blocks on the controller itself in onPause and onPostResume, and it may show
     * its prompt on back press.
     */
    val sessionTracker: RatingDialogController by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    /**
     * Registered in the field initializer, which runs at construction and so before the activity
     * is started, as registerForActivityResult requires.
     */
    val activityLauncher: ActivityResultLauncher<*> =
        registerForActivityResult(f0(3), ActivityResultDetacher(this as MainActivity))

    /**
     * MenuBuilder is a restricted AppCompat class, used here only to inflate the drawer menu
     * resource into items that can be walked.
     */
    @SuppressLint("RestrictedApi")
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // onPostCreate runs after onCreate, so viewModel and navigator are ready and binding must
        // already be set by the subclass.
        binding.toolbar.setTitleTextColor(getColor(R.color.appBarTextColorPrimary))

        // The icon paint is given the app-bar text color and redrawn only when it differs, which
        // avoids a needless invalidate.
        val drawable = UpdateBadgeDrawable(this, toolbarState)
        toolbarDrawable = drawable
        val color = getColor(R.color.appBarTextColorPrimary)
        val paint = drawable.paint
        if (color != paint.color) {
            paint.color = color
            drawable.invalidateSelf()
        }

        // The badge shows only when update info exists. animateNavigationIcon later also hides it
        // while the back arrow is shown.
        toolbarDrawable.showBadge = toolbarState.appUpdateInfo != null

        binding.toolbar.navigationIcon = toolbarDrawable

        // On a restore that lands on Settings, the back arrow and title are set at once, because
        // no fragment-change callback may follow.
        if (navigator.getCurrentFragment() is SettingsFragment) {
            animateNavigationIcon(true)
            updateTitle(navigator.getCurrentFragment() as SettingsFragment)
        }

        // The number passed to ClickHandler selects its action. The update button in
        // setUpdateAvailable uses the same class with a different number.
        binding.toolbar.setNavigationOnClickListener(ClickHandler(this, 0))
        binding.toolbar.setOnMenuItemClickListener(NavigationMenuHandler(this))

        val items = ArrayList<ExpandableGroup>()
        val menuBuilder = MenuBuilder(this)
        // The drawer is built from a menu resource, and the resource must contain drawer_settings.
        // If findItem returns null, the hasSubMenu call below throws.
        MenuInflater(this).inflate(R.menu.navigation_drawer, menuBuilder)

        val settingsGroups = menuBuilder.findItem(R.id.drawer_settings)
        if (settingsGroups.hasSubMenu()) {
            // Each settings entry from the string array becomes a submenu item with a fresh view
            // id and order index + 100. For three entries the orders are 100, 101 and 102, so they
            // follow the resource's own items in the submenu.
            val settingsList = resources.getStringArray(R.array.drawer_settings_entries)
            settingsList.forEachIndexed { index, item ->
                settingsGroups.subMenu!!.add(
                    R.id.drawer_settings,
                    View.generateViewId(),
                    index + 100,
                    item
                )
            }
        }
        // Flattens the menu into two levels: each top item becomes a group and its submenu items
        // become its children. Deeper nesting is not read.
        for (index in 0 until menuBuilder.size()) {
            val menuItem = menuBuilder.getItem(index)
            val group = ExpandableGroup(
                menuItem.itemId,
                menuItem.title.toString(),
                menuItem.icon
            )
            if (menuItem.hasSubMenu()) {
                val subMenu = menuItem.subMenu!!
                val children = ArrayList<ExpandableGroup>()
                for (childIndex in 0 until subMenu.size()) {
                    val childItem = subMenu.getItem(childIndex)
                    val childGroup = ExpandableGroup(
                        childItem.itemId,
                        childItem.title.toString(),
                        childItem.icon
                    )
                    children.add(childGroup)
                }
                // Children are set only for items with a submenu. Other groups keep whatever
                // default children ExpandableGroup has.
                group.children = children
            }
            items.add(group)
        }
        val adapter = ExpandableItemAdapter(this, items)

        binding.drawerList.setAdapter(adapter)
        binding.drawerList.setOnGroupClickListener(
            GroupClickListener(
                adapter,
                this
            )
        )
        binding.drawerList.setOnChildClickListener(ChildClickHandler(adapter, this))
        // The drawer adapter is told whether the current session is valid, so it can show the
        // drawer entries that depend on login.
        val activity = this as MainActivity
        activity.updateDrawerAdapter(activity.viewModel.isSessionValid(), adapter)

        // Login-state changes go through the wrapper to CallbackDispatcher with code 10. The
        // observer is bound to this activity's lifecycle, so it stops when the activity is
        // destroyed.
        viewModel.loginState.observe(
            this, LiveDataObserverWrapper(
                CallbackDispatcher(this, 10),
                12
            )
        )

        // The listener reads interceptorsLazy and trackingInfoMainMenu when the drawer opens.
        binding.drawerLayout.addDrawerListener(NavigationDrawerListener(this, 0))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs on every creation, including recreation after rotation.
        pushAlertManager.enableNotifications()
        // The navigator is an injected object that outlives this activity instance, so it is
        // re-bound to the new fragment manager and cleared of stale listeners on every create.
        val navigator = navigator
        navigator.fragmentManager = supportFragmentManager
        navigator.listeners.clear()
        // History and current tag are reset only on a fresh start. After a restore they are kept,
        // so back navigation still follows the restored stack.
        if (savedInstanceState == null) {
            navigator.history.clear()
            navigator.currentTag = ""
        }
        // A resource boolean chooses portrait-only or full sensor, so layouts can pin the
        // orientation per configuration.
        requestedOrientation =
            if (resources.getBoolean(R.bool.portrait_only)) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            else ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
        titleResultLauncher = resources.getString(R.string.action_settings)
        // Registering after the clear above leaves this activity as the navigator's only listener
        // from here on, until onDestroy removes it.
        this.navigator.listeners.add(this)

        viewModel = BaseEncoder.getDepotViewModel(this)

        // Creates the launcher that resultLauncher holds and onDestroy unregisters.
        this.resultLauncher = registerForActivityResult(f0(2), NavigationMenuHandler(this))
    }

    /**
     * Removes this activity from the shared navigator so a destroyed instance gets no further
     * fragment callbacks.
     */
    override fun onDestroy() {
        super.onDestroy()
        navigator.listeners.remove(this)
        resultLauncher?.unregister()
    }

    /**
     * Before the activity leaves the foreground, asks the analytics session to send when that
     * manager is enabled.
     */
    override fun onPause() {
        super.onPause()
        val analyticsManager = AnalyticsManager.getInstance(SessionType.SZM)
        if (analyticsManager.isEnabled()) {
            analyticsManager.session.requestSend(true, true)
        }
        // Paired with setResumed(true) in onPostResume, so the navigator knows when fragment
        // transactions can run.
        navigator.setResumed(false)
        val controller = sessionTracker
        // Adds the time since the last resume to the stored usage time.
        synchronized(controller) {
            // lastPromptTime is set in onPostResume, so elapsed is the time in the foreground. For
            // example, a resume at 1,000 ms and a pause at 61,000 ms add 60,000 ms to
            // app_used_time, which starts at 0 when the key is missing.
            val elapsed = System.currentTimeMillis() - controller.lastPromptTime
            val usedTime = controller.preferences.getLong("app_used_time", 0L) + elapsed
            controller.preferences.putLong("app_used_time", usedTime)
        }
    }

    /**
     * Order matters. The rating check runs first, then an open drawer is closed, then the
     * navigator steps back, and only if it had nothing to pop is the activity finished.
     * closeDrawer(false) never opens the drawer and returns true only when it closed one.
     */
    final override fun onBackPressed() {
        sessionTracker.showIfEligible(this, navigator.getCurrentFragment())

        if (!closeDrawer(false) && !navigator.goBack()) finish()
    }

    /**
     * Runs after every resume, so the usage span measured in onPause starts here.
     */
    final override fun onPostResume() {
        super.onPostResume()
        navigator.setResumed(true)
        val controller = sessionTracker
        synchronized(controller) {
            // The install time is written once and never overwritten; the session start is reset on
            // every resume.
            if (!controller.preferences.contains("app_installed_time")) {
                controller.preferences.putLong("app_installed_time", System.currentTimeMillis())
            }
            controller.lastPromptTime = System.currentTimeMillis()
        }
    }

    // ################ opens

    fun showDepotDetail(id: Int, type: Int, depotName: String) {
        // An existing detail is removed and the pending transaction executed at once, so the new
        // fragment added under the same tag does not meet the old one still in the manager.
        if (navigator.hasFragment("DepotDetailFragment")) {
            navigator.findFragment("DepotDetailFragment")
                ?.let {
                    navigator.removeFragment(it, "DepotDetailFragment", NavigationTab.DEPOTS)
                }

            navigator.executePending()
        }
        // External depots open the FinApi detail. Every other type opens DepotDetailFragment2,
        // whose id, type and name travel in its arguments and whose name is also set directly for
        // the title.
        if (type == DepotType.DEPOT_EXTERN.type) {
            navigator.addFragment(
                FinApiDepotDetailFragment.newInstance(id, depotName),
                "DepotDetailFragment",
                NavigationTab.DEPOTS
            )
        } else {
            navigator.addFragment(
                DepotDetailFragment2().apply {
                    val bundle = Bundle().apply {
                        putInt(DepotDetailBaseFragment.ARG_KEY_ID, id)
                        putInt(DepotDetailBaseFragment.ARG_KEY_TYPE, type)
                        putString(DepotDetailBaseFragment.ARG_KEY_NAME, depotName)
                    }
                    this.depotName = depotName
                    arguments = bundle
                },
                "DepotDetailFragment",
                NavigationTab.DEPOTS
            )
        }
        // After the screen is added, the start-page menu item's label is set for this depot.
        updateMenuTitle(id, type)
    }

    /** A tapped depot row (the web depot lists, the landing's app depots): its detail list opens. */
    fun updateDepotName(depotType: Int, depotId: Int, depotName: String) = showDepotDetail(depotId, depotType, depotName)

    /**
     * The branches are tried in order, and only the first match runs. Not on the depots tab: add
     * the main list. Already on it with the list present and the depot nav item checked: pop to
     * the list. A start title is given: tell the existing list to start with that portfolio.
     * Otherwise add the list only when it is missing but a detail is present, so the detail gets a
     * list below it. Position 1 is checked in every case.
     */
    fun showDepotsMain(startTitle: String = "") {
        when {
            !navigator.isCurrentTab(NavigationTab.DEPOTS) -> {
                navigator.addFragment(
                    DepotsMainFragment().apply {
                        arguments = Bundle().apply { putString("startTitle", startTitle) }
                    },
                    "DepotsMainFragment",
                    NavigationTab.DEPOTS
                )
            }

            navigator.hasFragment("DepotsMainFragment")
                    && binding.bottomNavigation.menu.findItem(R.id.drawer_depot).isChecked -> {
                navigator.popToRoot()
            }

            startTitle.isNotEmpty() -> {
                val fragment = navigator.findFragment("DepotsMainFragment")
                // If the found fragment is not a DepotsMainFragment (for example, none exists),
                // nothing happens.
                if (fragment is DepotsMainFragment)
                    fragment.startWithPortfolio(startTitle)
            }

            else -> {
                val depotsFragment = navigator.findFragment("DepotsMainFragment")
                val depotDetailFragment = navigator.findFragment("DepotDetailFragment")
                if (depotsFragment == null && depotDetailFragment != null) {
                    navigator.addFragment(
                        DepotsMainFragment().apply {
                            arguments = Bundle().apply { putString("startTitle", startTitle) }
                        },
                        "DepotsMainFragment",
                        NavigationTab.DEPOTS
                    )
                }
            }
        }

        selectNavItems(intArrayOf(1))
    }

    /**
     * The list is cast to ArrayList for the bundle, so callers must pass an ArrayList or null. Any
     * other List type throws ClassCastException.
     */
    fun showExchanges(trackingAssetCategory: String, exchanges: List<Parcelable>?) {
        // With a null tab the search is not limited to one tab. An existing exchanges screen is
        // brought forward and keeps its old arguments.
        if (navigator.containsFragment("ExchangesFragment", null)) {
            navigator.showFragment("ExchangesFragment")
            return
        }
        navigator.addFragment(
            ExchangesFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList(
                        "ExchangesFragment.ARG_TAB_EXCHANGES_KEY",
                        exchanges as ArrayList<Parcelable>?
                    )
                    putString(
                        "ExchangesFragment.ARG_TRACKING_ASSET_CATEGORY_KEY",
                        trackingAssetCategory
                    )
                }
            },
            "ExchangesFragment"
        )
    }

    /**
     * Works only on a change of state. show=true animates from 0 to 1 and hides the update badge;
     * show=false animates from 1 to 0 and brings the badge back if update info exists.
     * AnimatorUpdateDispatcher receives every frame over the 500 ms.
     */
    fun animateNavigationIcon(show: Boolean) {
        if (navigationIconShown != show) {
            navigationIconShown = show

            toolbarDrawable.showBadge = toolbarState
                .appUpdateInfo != null && !show
            // The drawable is set on the toolbar again, which also puts it back after
            // setNavigationIconVisible removed it.
            binding.toolbar.navigationIcon = toolbarDrawable

            ValueAnimator.ofFloat(
                if (show) 0f else 1f,
                if (show) 1f else 0f
            ).apply {
                addUpdateListener(AnimatorUpdateDispatcher(this@BaseMainActivity, 2))
                interpolator = DecelerateInterpolator()
                duration = 500
                start()
            }
        }
    }

    /**
     * The overview is added without a transition and only when home is not the current tab.
     * Position 0 is checked either way.
     */
    fun setHomeFragment() {
        if (!navigator.isCurrentTab(NavigationTab.HOME))
            navigator.addFragment(
                MainOverviewFragment(),
                "MainOverviewFragment",
                NavigationTab.HOME,
                transition = 0
            )

        selectNavItems(intArrayOf(0))
    }

    /**
     * Added with no tab and a fade. Each call adds a new screen, even if one is already open.
     */
    fun showHsbcWebView(url: String) {
        navigator.addFragment(
            HsbcIntegrationWebViewFragment().apply {
                arguments = Bundle().apply {
                    putString("url", url)
                }
            },
            "HsbcIntegrationWebViewFragment",
            null,
            transition = FragmentTransaction.TRANSIT_FRAGMENT_FADE
        )
    }

    /**
     * Each call builds a new pager from the list and the start position. backTab, when given, is
     * the tab passed to the navigator with it.
     */
    fun showNewsDetail(
        infoList: ArrayList<out Parcelable>?,
        currentPosition: Int = 0,
        backTab: NavigationTab? = null,
        flags: Int = FragmentTransaction.TRANSIT_FRAGMENT_FADE
    ) {
        val fragment = NewsDetailMainFragment()
        fragment.arguments = Bundle().apply {
            putParcelableArrayList("NewsDetailMainFragment.ARG_NEWS_INFO_KEY", infoList)
            putInt("NewsDetailMainFragment.ARG_NEWS_INFO_POS_KEY", currentPosition)
        }
        navigator.addFragment(fragment, NewsDetailMainFragment.logTag, backTab, transition = flags)
    }

    /**
     * The news pager's shown article: its title, and below it the banner of the instruments the
     * article names, unless the page's banner was dismissed.
     */
    fun setSelectedFragment(fragment: NewsDetailMainFragment) {
        updateTitle(fragment)
        val page = fragment.selectedFragment
        val news = page?.newsInfo
        // The banner is removed when there is no page or news, the page's banner was dismissed, or
        // the article names no instruments. For example, an article with no primary share whose
        // items all have empty instrument lists gets no banner.
        if (page == null || news == null || page.isBannerDismissed() ||
            (news.primaryShare == null && news.list.all { it.instruments.isEmpty() })
        ) {
            navigator.removeBannerFragment()
            return
        }
        // The new banner replaces any earlier one and takes the whole news info as its argument.
        navigator.replaceBannerFragment(NewsDetailsBannerFragment().apply {
            arguments = Bundle().apply { putParcelable("arg_news_info_key", news) }
        }, false)
    }

    /**
     * The span covers the full title, from 0 to its length, so the whole item is drawn in the
     * toolbar menu text color.
     */
    fun tintMenuItem(item: MenuItem) {
        val title = SpannableString(item.title)
        val color = resources.getColor(R.color.toolbar_menu_text, null)
        title.setSpan(ForegroundColorSpan(color), 0, title.length, 0)
        item.title = title
    }

    /**
     * The hint is hidden first and shown again only when an update is available, so a call with
     * false always leaves it hidden.
     */
    fun setUpdateAvailable(available: Boolean) {
        toolbarDrawable.showBadge = available
        toolbarDrawable.invalidateSelf()
        val container: View = binding.updateHint.container as LinearLayout
        container.visibility = View.GONE
        if (available) {
            container.visibility = View.VISIBLE
            (binding.updateHint.updateButton as MaterialButton).setOnClickListener(ClickHandler(this, 1))
        }
    }

    fun setNotificationFragment() {
        // Goes ahead only when promptIfNeeded returns true. This method and setHomeFragment are
        // passed as its two callbacks, so the permission flow can come back to one of them.
        if (pushAlertManager.promptIfNeeded(
                this,
                supportFragmentManager,
                ::setNotificationFragment,
                ::setHomeFragment
            )
        ) {
            // Adds the alerts screen when another tab is current. Otherwise it tells the existing
            // alerts screen it is shown again, passing the app bar height.
            if (!navigator.isCurrentTab(NavigationTab.PUSHES))
                navigator.addFragment(SolreMexMainFragment(), "NotificationFragment", NavigationTab.PUSHES)
            else {
                val fragment = navigator.findFragment("NotificationFragment")
                if (fragment is SolreMexMainFragment)
                    fragment.onHiddenChanged(false, binding.appBar.height)
            }

            // Position 3 is checked only when the alerts tab actually opened.
            selectNavItems(intArrayOf(3))
        }
    }

    fun showPushAlertSheet(baseData: BaseData) {
        // The sheet is built before the checks, so the login sheet's callback can carry the same
        // instance and show it after a successful login.
        val sheet: DialogFragment = SolreMexBottomSheetFragment.newInstance(Instrument(baseData))

        // If the permission prompt is needed, ActionInvoker 20 calls back into handleData, which
        // repeats this method. The second callback does nothing.
        if (pushAlertManager.promptIfNeeded(
                this,
                supportFragmentManager,
                { ActionInvoker(20, this, baseData)() },
                {}
            )
        ) {
            // A logged-in user with a valid session gets the sheet at once. Anyone else gets the
            // login options first.
            if (viewModel.userManager.isLoggedIn() && viewModel.isSessionValid()) {
                sheet.show(supportFragmentManager, "SolreMexBottomSheetFragment")
                return
            }
            LoginOptionsBottomSheet { ActionInvoker(21, sheet, this)() }
                .show(supportFragmentManager, "LoginAdvantagesBottomSheetFragment")
        }
    }

    fun showDepotEdit(instrument: Instrument) {
        // && binds tighter than ||, so the edit sheet opens for a logged-in user with a valid
        // session, or for a local user whatever their session. Everyone else sees the login sheet.
        if (viewModel.userManager.isLoggedIn() && viewModel.isSessionValid()
            || viewModel.userManager.isLocalUser()
        ) {
            BaseEncoder.showDepotEditSheet(
                this,
                dataRepository.getTypeIcons(instrument),
                resources.getString(R.string.add_position),
                dataRepository.toDepotInstrument(instrument)
            )
        } else BaseEncoder.showLoginSheet(this, ActionInvoker(19, this, instrument))
        // Registered in both branches. A later call with the same key replaces this listener, so
        // only the most recent instrument's result is handled.
        supportFragmentManager.setFragmentResultListener(
            "DepotEditFragment",
            this,
            FragmentResultForwarder { ActionDispatcher(6, this, instrument)(it) }
        )
    }

    /**
     * The current icon is saved whenever there is one. A true call with a saved icon restores it;
     * every other case leaves the toolbar with no navigation icon. If no icon was ever saved, true
     * also leaves it empty.
     */
    fun setNavigationIconVisible(visible: Boolean) {
        if (binding.toolbar.navigationIcon != null) {
            savedNavigationIcon = binding.toolbar.navigationIcon
        }
        if (visible && savedNavigationIcon != null) {
            binding.toolbar.navigationIcon = savedNavigationIcon
            return
        }
        binding.toolbar.navigationIcon = null
    }

    /**
     * Returns true only when an open drawer was closed. Opening a closed drawer on request still
     * returns false, so onBackPressed treats that as unhandled.
     */
    fun closeDrawer(openIfClosed: Boolean): Boolean {
        val drawerLayout = binding.drawerLayout
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawers()
            return true
        }
        if (openIfClosed) {
            drawerLayout.openDrawer(GravityCompat.START)
        }
        return false
    }

    /**
     * Sends the banner screen name with null extra data to every registered tracker.
     */
    fun trackNewsDetailBanner() {
        for (tracker in bannerTrackers) {
            tracker.trackScreen("Banner_NewsDetailsBannerFragment", null)
        }
    }

    /**
     * A URL with a tradespotid query value opens the external app's deep link with that id. A URL
     * without one, or any exception from parsing or starting it (such as a missing app), is logged
     * where it throws and falls through to opening the URL itself.
     */
    fun openTradeSpot(url: String) {
        try {
            val queryId = Uri.parse(url).getQueryParameter("tradespotid")
            if (queryId != null) {
                val uri = "tradespotapp://tradespot?id=$queryId"
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
                return
            }
        } catch (exception: Exception) {
            val log = AppLog.tree
            log.logMessage("error opening tradespot")
            log.logError(exception)
        }
        BaseEncoder.openUrl(this, url, 0L)
    }

    /**
     * With data, the link opens a buy for that instrument's ISIN. Without data, it opens the depot
     * tab. Trackers are told only when the start succeeds.
     */
    fun openZeroApp(data: BaseData? = null) {
        val activity = this as MainActivity
        val url: String = if (data != null)
            "zeroapp://kaufenverkaufen?isin=${data.isin}&direction=buy"
        else
            "zeroapp://meindepot/tabs/depot"
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            for (tracker in bannerTrackers) {
                tracker.trackScreen("ZeroApp_opened", null)
            }
        } catch (exception: ActivityNotFoundException) {
            activity.showTradeDialog(data, activity.binding.zeroNavigationItem.scaleX > 1.0f)
        } catch (exception: SecurityException) {
            activity.showTradeDialog(data, activity.binding.zeroNavigationItem.scaleX > 1.0f)
            AppLog.tree.logException(exception)
        } finally {
            // The remote-config tracking link is sent in every case, including failures.
            // Exceptions other than the two caught above still propagate after this runs.
            val trackingLink = activity.remoteConfigSetup.remoteConfig
                .getString("zero_bottom_navi_tracking_link")
            activity.linkTracker.track(trackingLink)
        }
    }

    /**
     * Sets the label to "remove" when this depot is the active start page and "set" otherwise. The
     * title writes are null-safe, but the item passed to tintMenuItem is not checked, so the
     * toolbar menu must contain that id.
     */
    fun updateMenuTitle(id: Int, type: Int) {
        if (depotManager.isDepotActive(id, type)) {
            binding.toolbar.menu.findItem(2131362908)?.title = getString(R.string.depots_start_page_remove)
        } else {
            binding.toolbar.menu.findItem(2131362908)?.title = getString(R.string.depots_start_page_set)
        }
        val item = binding.toolbar.menu.findItem(2131362908)
        tintMenuItem(item)
    }

    /**
     * The tab's ordinal is used as the bottom-navigation position, matching the fixed positions
     * used elsewhere (home 0, depots 1, alerts 3). Reordering NavigationTab would check the wrong
     * item. With no current tab, nothing is selected.
     */
    fun selectCurrentTab() {
        val tab = navigator.getCurrentTab()
        if (tab != null) {
            selectNavItems(intArrayOf(tab.ordinal))
        }
    }

    /**
     * False when no fragment has that tag.
     */
    fun isFragmentVisible(tag: String): Boolean {
        val fragment = navigator.getFragment(tag)
        if (fragment != null) {
            return fragment.isVisible
        }
        return false
    }

    /**
     * An existing settings screen on the home tab is brought forward rather than added a second
     * time.
     */
    fun showSettings() {
        if (navigator.containsFragment("SettingsFragment", NavigationTab.HOME)) {
            navigator.showFragment("SettingsFragment")
            return
        }
        navigator.addFragment(SettingsFragment(), "SettingsFragment", NavigationTab.HOME)
    }

    fun navigateBackTo(tag: String) {
        navigator.popBackStackTo(tag)
    }

    /**
     * Reuses an existing analysis screen on the home tab; otherwise adds one carrying this
     * analysis.
     */
    fun showAnalysisDetail(analysis: JsonAnalysis) {
        if (navigator.containsFragment("AnalysisDetailFragment", NavigationTab.HOME)) {
            navigator.showFragment("AnalysisDetailFragment")
            return
        }
        val fragment = AnalysisDetailFragment()
        fragment.arguments = Bundle().apply {
            putParcelable("AnalysisDetailFragment.ARG_ANALYSIS_KEY", analysis)
        }
        navigator.addFragment(fragment, "AnalysisDetailFragment", NavigationTab.HOME)
    }

    // ################ helpers

    @Synchronized
    fun trackScreenIfCurrent(f: TrackedFragment) {
        val current = navigator.getCurrentFragment()
        var fragment: Fragment? = f
        while (fragment != null) {
            if (fragment == current) {
                f.trackScreen()
                return
            }
            if (fragment.parentFragment == null && fragment is TopLevelFragment) {
                f.trackScreen()
            }
            fragment = fragment.parentFragment
        }
    }

    /**
     * A resumed tracked child of the current fragment takes priority and is always tracked. With
     * no such child, a tracked current fragment alternates on its flag: a call with the flag false
     * tracks and sets it true, a call with it true skips tracking and sets it false. The banner is
     * updated in both paths.
     */
    fun trackCurrentFragment() {
        val current = navigator.getCurrentFragment()
        var resumedChild: Fragment? = null
        if (current != null) {
            resumedChild = current.childFragmentManager.fragments
                .firstOrNull { it.isResumed && it is TrackedFragment }
        }
        val tracked = resumedChild as TrackedFragment?
        if (tracked == null && current is TrackedFragment) {
            updateBanner(current)
            val alreadyTracked: Boolean
            if (!current.alreadyTracked) {
                trackScreenIfCurrent(current)
                alreadyTracked = true
            } else {
                alreadyTracked = false
            }
            current.alreadyTracked = alreadyTracked
            return
        }
        if (tracked != null) {
            updateBanner(tracked)
            trackScreenIfCurrent(tracked)
        }
    }

    @Synchronized
    fun updateBanner(f: TrackedFragment) {
        val current = navigator.getCurrentFragment()
        var fragment: Fragment? = f
        while (fragment != null) {
            if (fragment == current) {
                if (f is BannerFragment) {
                    BannerHelper.showBanner(binding.bannerContainer, f)
                } else {
                    BannerHelper.hideBanner(binding.bannerContainer)
                }
                return
            }
            fragment = fragment.parentFragment
        }
    }

    /**
     * An attached fragment with a resumed tracked child reports that child's tag. Otherwise,
     * including a detached fragment, the activity itself is reported.
     */
    fun trackChildFragment(fragment: Fragment) {
        if (fragment.host != null) {
            val tracked = fragment.childFragmentManager.fragments
                .firstOrNull { it.isResumed && it is TrackedFragment } as TrackedFragment?
            if (tracked != null) {
                screenTracker.trackFragment(this, tracked.tag())
                return
            }
        }
        screenTracker.trackActivity(this, null)
    }

    fun updateTitle(fragment: Fragment) {
        // A detached fragment has no child manager to read, so only its own type decides the back
        // arrow. An attached one also shows the arrow when any tools child asks for it.
        if (fragment.host == null) {
            animateNavigationIcon(fragment is BackNavigationFragment)
        } else {
            val showBack = if (fragment !is BackNavigationFragment) {
                fragment.childFragmentManager.fragments.any {
                    it is ToolsChildFragment && it.showsBackButton()
                }
            } else {
                true
            }
            animateNavigationIcon(showBack)
        }
        val activity = this as MainActivity
        // The title comes from the fragment type. Detail screens take it from their arguments and
        // fall back to an empty string; the position and sell forms fall back to the depots title.
        val name: String = when (fragment) {
            is MainDetailInstrumentFragment -> fragment.arguments
                ?.getParcelable<Instrument>("MainDetailInstrumentFragment.ARG_INSTRUMENT_KEY")
                ?.baseData?.name ?: ""

            is SettingsFragment -> activity.resources.getString(R.string.title_settings)
            is ContentFragment -> activity.resources.getString(R.string.title_content)
            is ExchangesFragment -> activity.resources.getString(R.string.title_exchanges)
            is AnalysisDetailFragment -> fragment.arguments
                ?.getParcelable<JsonAnalysis>("AnalysisDetailFragment.ARG_ANALYSIS_KEY")
                ?.analyst ?: ""

            is BrokerageOverviewFragment -> activity.resources.getString(R.string.title_brokerage)
            is ToolsFragment -> activity.resources.getString(R.string.title_tools)
            is NewsDetailMainFragment -> activity.resources.getString(R.string.title_news)
            is SolreMexMainFragment -> activity.resources.getString(R.string.title_alerts)
            is DepotsMainFragment -> activity.resources.getString(R.string.title_depots)
            is DepotDetailBaseFragment -> fragment.depotName
            is FinApiDepotDetailFragment -> "Extern:" + fragment.depotName
            // The position and sell forms are DepotBaseFragment2s; their arguments name the instrument.
            is DepotPositionFragment, is DepotTransactionFragment -> fragment.arguments
                ?.getParcelable<DepotInstrument>("DepotBaseFragment.ARG_DEPOT_INSTRUMENT_KEY")
                ?.name ?: activity.resources.getString(R.string.title_depots)

            is ToolDetailFragment -> activity.resources.getString(R.string.title_tools)
            is HsbcIntegrationWebViewFragment -> activity.resources.getString(R.string.title_hsbc)
            else -> ""
        }
        if (!name.isBlank()) {
            activity.binding.toolbarTitle.text = name
            // Titles over 20 characters use the smaller size. A 32-character instrument name gets
            // the small dimension, and a 10-character one the normal size. getDimension returns
            // pixels, hence COMPLEX_UNIT_PX.
            val textSize = if (name.length > 20) activity.resources.getDimension(R.dimen.toolbar_title_text_size_small)
            else activity.resources.getDimension(R.dimen.toolbar_title_text_size)
            activity.binding.toolbarTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            activity.binding.toolbarLogo.visibility = View.GONE
        } else if (fragment !is BackNavigationFragment) {
            activity.binding.toolbarTitle.text = ""
            activity.binding.toolbarLogo.visibility = View.VISIBLE
        }
        onFragmentShown(fragment)
        // The drawer can be swiped open only on the overview screen. Every other screen locks it
        // closed.
        binding.drawerLayout.setDrawerLockMode(
            if (fragment !is MainOverviewFragment) DrawerLayout.LOCK_MODE_LOCKED_CLOSED
            else DrawerLayout.LOCK_MODE_UNLOCKED
        )
    }

    /**
     * The navigator calls this on each fragment change. It sets title and arrow, then the news
     * banner, then tracking. An instrument detail also has its data observed through
     * ActionDispatcher 7, and returns early so no child-screen report is sent for it.
     */
    final override fun onFragmentChanged(fragment: Fragment) {
        updateTitle(fragment)
        // The article's instruments banner stands under its article only.
        if (fragment is NewsDetailMainFragment) navigator.showNewsDetailsBanner() else navigator.hideNewsDetailsBanner()
        trackCurrentFragment()
        if (fragment is MainDetailInstrumentFragment) {
            fragment.instrumentData.observe(
                this,
                LiveDataObserverWrapper(
                    ActionDispatcher(7, this, fragment),
                    12
                )
            )
            return
        }
        trackChildFragment(fragment)
    }

    abstract fun onFragmentShown(fragment: Fragment)

    abstract fun showTradeDialog(data: BaseData?, highlighted: Boolean)

    abstract fun handleMenuSelection(item: ExpandableGroup): Boolean

    abstract fun selectNavItems(positions: IntArray)

    abstract fun updateDrawerAdapter(enabled: Boolean, adapter: ExpandableItemAdapter)

    companion object {
        /** The bottom navigation's first position (the home tab). */
        const val DEFAULT_INDEX = 0

        // An existing brokerage screen on the depots tab is brought forward. A new one cannot
        // navigate, and takes the dealer link type unless it is -1.
        @JvmStatic
        fun showBrokerageWebView(activity: BaseMainActivity, dealerLinkType: Int) {
            val mainActivity = activity as MainActivity
            if (mainActivity.navigator.containsFragment("BrokerageWebViewFragment", NavigationTab.DEPOTS)) {
                mainActivity.navigator.showFragment("BrokerageWebViewFragment")
                return
            }
            val fragment = BrokerageWebViewFragment()
            val bundle = Bundle()
            bundle.putBoolean("BrokerageWebViewFragment.ARG_CAN_NAVIGATE_KEY", false)
            if (dealerLinkType != -1) {
                bundle.putInt("BrokerageWebViewFragment.ARG_DEALER_LINK_TYPE_KEY", dealerLinkType)
            }
            val url = ""
            if (url.isNotEmpty()) {
                bundle.putString("BrokerageWebViewFragment.ARG_URL_TO_OPEN_KEY", url)
            }
            fragment.arguments = bundle
            mainActivity.navigator.addFragment(fragment, "BrokerageWebViewFragment", NavigationTab.DEPOTS)
        }
    }
}
