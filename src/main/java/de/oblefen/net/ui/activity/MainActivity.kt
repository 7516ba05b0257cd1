/*
 * Runs the app's main screen: a drawer layout with a toolbar, bottom navigation, a zero button and
 * tab fragments, plus the wiring of an ad SDK and the consent, push and session services. Creation
 * is split so that the base class's own steps happen inside helpers. onCreate requests content
 * transitions, then initActivity calls super.onCreate, builds the binding and sets up the SDK.
 * onPostCreate runs initAfterCreate, which reaches super.onPostCreate through
 * initNavigationListeners. onResume publishes the activity in the companion and runs the session,
 * daily-check, startup and consent steps; onPause withdraws it, and onFragmentShown reshapes the
 * toolbar menu for each visible fragment.
 */
package de.oblefen.net.ui.activity

import account.deletion.DeleteAccountBottomSheet
import app.fragments.LambdaDispatcher
import ads.AdManager
import adsdk.AdSdk
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.transition.Fade
import android.transition.Transition
import android.util.Log
import android.view.MenuInflater
import android.view.View
import android.view.Window
import android.widget.ExpandableListView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.view.menu.MenuBuilder
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.view.doOnLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import bankintegration.BankIntegrationWebViewFragment
import bindings.IncludeBinding
import bison.BisonLandingFragment
import app.support.BisonMainFragment
import app.brokerage.BrokerageLandingFragment
import app.brokerage.BrokerageMainFragment
import app.brokerage.BrokerageWebViewFragment
import callbacks.CallbackAdapter
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.navigation.NavigationView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import crypto.fragments.CryptoMainFragment
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import databinding.ActivityMainBinding
import de.oblefen.net.data.model.BaseData
import de.oblefen.net.data.remote.service.HttpApi
import de.oblefen.net.depots.DepotDetailBaseFragment
import de.oblefen.net.depots.DepotEditFragment
import de.oblefen.net.depots.DepotSellFragment
import de.oblefen.net.depots.DepotsMainFragment
import de.oblefen.net.finapi.FinApiDepotDetailFragment
import de.oblefen.net.depots.DepotDetailFragment2
import de.oblefen.net.push.RealtimePushManager
import de.oblefen.net.solremex.SolreMexBaseFragment
import de.oblefen.net.solremex.SolreMexMainFragment
import de.oblefen.net.solremex.overview.OverviewActionHandler
import de.oblefen.net.ui.FixAppBarLayoutBehavior
import de.oblefen.net.worker.ClearRoomDBWorker
import drawer.DrawerAdapter
import extensions.createActivityModule
import extensions.getUserViewModel
import extensions.openLogin
import feedback.FeedbackDialog
import instrument.InstrumentChartFragment
import instrument.detail.MainDetailInstrumentFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import login.LoginFragment
import app.startup.delayedStart
import app.startup.loginIdp
import main.MenuSelectionHandler
import app.startup.RefreshWidgetsCoroutine
import app.startup.showOnUiThread
import app.deeplink.IntentRouter
import app.actions.ResourceReader
import app.actions.DeepLinkParser
import app.actions.FeedbackEmailSender
import app.actions.UrlOpener
import app.actions.StringCipher
import de.oblefen.net.data.repository.UserApiRepository
import de.oblefen.net.data.task.GetDefinitionsUseCase
import managers.ConsentManager
import app.actions.ReviewCallback
import managers.SplashStateHolder
import managers.UsernoteZeroHelper
import app.flow.BaseMainActivity
import app.web.ZeroLoginFragment
import de.oblefen.net.R
import managers.NotificationPermissionHelper
import navigation.BottomNavigationSelectionListener
import navigation.DrawerItem
import app.flow.LimitAlertMenuItemListener
import app.flow.MenuItemClickHandler
import news.detail.NewsDetailMainFragment
import observers.FunctionObserver
import onboarding.OnboardingBottomSheetFragment
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.core.context.unloadKoinModules
import org.koin.core.module.Module
import org.prebid.mobile.rendering.sdk.SdkInitializer
import overview.MainOverviewFragment
import sdkadapters.ProviderWrapper
import sdkcomponents.DefaultComponentProvider
import sdkcomponents.ModuleProvider
import sdkconfig.SdkModule
import sdkdefaults.DefaultSettingsFactory
import sdkfactories.FactoryAdapter
import sdkfactories.ProviderFactory
import sdkfactories.StorageFactory
import sdkgraph.SdkComponent
import sdkholder.SdkComponentHolder
import sdkproviders.ModuleValueProvider
import sdkrepository.DefaultRepositoryFactory
import sdkrepository.RepositoryProvider
import sdkwiring.CompositeProviderFactory
import app.settings.SettingsFragment
import tabs.NavigationTab
import app.click.ClickDispatcher
import usernote.UsernoteZeroBottomSheetFragment
import user.DailyUserCheckTask
import app.account.UserManager
import watchlist.WatchlistFragment
import zero.ZeroBaseFragment
import zero.ZeroHolderBaseFragment
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Handles drawer selections and the review dialog's callbacks on top of BaseMainActivity. It
 * relies throughout on the base class's navigator, preference store, view model and binding.
 */
class MainActivity : BaseMainActivity(), MenuSelectionHandler, ReviewCallback {

    /**
     * State shared by every instance in the process, kept as plain static-like fields so that code
     * outside the activity can read it through the class.
     */
    companion object {
        /**
         * onResume sets this to the resumed activity and onPause sets it back to null, so it holds
         * an instance only while that instance is in the foreground.
         */
        @JvmField
        var instance: MainActivity? = null
        @JvmField
        var firstLaunch: Boolean = false
        @JvmField
        var secondLaunch: Boolean = false
        @JvmField
        var thirdLaunch: Boolean = false
        /**
         * Each new instance sets this to true in its init block, and onResume runs the startup
         * tasks only while it is true.
         */
        @JvmField
        var fourthLaunch: Boolean = false
        /**
         * Midnight of the last day on which the daily user check ran. It lives in the companion,
         * so a second instance created on the same day does not run the check again.
         */
        @JvmField
        var lastShownDate: Date? = null
        /** Set by the splash that starts this activity, so only one navigation runs. */
        @JvmField
        var isNavigationStarted = false
        @JvmField
        var isFastStart = false
        @JvmField
        var headersDownloadMessage: String? = null
        @JvmField
        var loadedCount = 0
        @JvmField
        var isAdSdkInitialized = false
        /** True from onCreate to onDestroy. */
        @JvmField
        var isRunning = false
        /** The activity between onResume and onPause. */
        val currentActivity: MainActivity? get() = instance
        /**
         * True exactly while instance is set, that is, between an onResume and the following
         * onPause.
         */
        val isActive: Boolean get() = instance != null
        /**
         * awaitStartup polls the same flag; canLoadAds and showAds only mirror it and cache
         * nothing.
         */
        val canLoadAds: Boolean get() = isAdSdkInitialized
        val showAds: Boolean get() = canLoadAds
    }

    /**
     * Created in initActivity and unloaded in onDestroy. Because it is lateinit, initActivity must
     * run before onDestroy reads it.
     */
    lateinit var activityModule: Module

    /**
     * Records whether this instance has done its first startup pass. The first onResume passes
     * true to runStartupTasks and every later resume passes false; onDestroy resets the flag.
     */
    var isStartupRun = false
    /**
     * While this is true, onResume skips the session refresh.
     */
    var hasPendingStart = false

    /**
     * Koin's inject delegates resolve each service lazily on first access, not when the activity
     * is constructed.
     */
    val httpApi: HttpApi by inject()
    val realtimePushManagerLazy: RealtimePushManager by inject()
    val gdprLazy: ConsentManager by inject()
    val userManagerLazy: UserManager by inject()
    val adManagerLazy: AdManager by inject()
    val tabsLazy: SplashStateHolder by inject()

    /**
     * Runs on every construction, before onCreate, so each new instance enables the startup pass
     * in onResume.
     */
    init {
        fourthLaunch = true
    }

    val usernoteHelper: UsernoteZeroHelper by inject()

    /**
     * Builds the main binding by hand. It inflates the layout without a parent, then looks up each
     * required view by id. A missing view throws a NullPointerException that names the resource,
     * so a layout without one of these views fails while the activity starts rather than on first
     * use.
     */
    private fun createBinding(): ActivityMainBinding {
        val rootView = layoutInflater.inflate(R.layout.activity_main, null, false)

        val view1 = ViewBindings.findChildViewById<AppBarLayout>(rootView, 2131361904) ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131361904)}")
        // The result is discarded: this lookup only checks that the view exists.
        ViewBindings.findChildViewById<LinearLayout>(rootView, 2131361933) ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131361933)}")
        val view3 = ViewBindings.findChildViewById<FrameLayout>(rootView, 2131361960) ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131361960)}")
        val view4 = ViewBindings.findChildViewById<ConstraintLayout>(rootView, 2131361961) ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131361961)}")
        val view5 = ViewBindings.findChildViewById<LinearLayout>(rootView, 2131361962) ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131361962)}")
        val view6 = ViewBindings.findChildViewById<BottomNavigationView>(rootView, 2131361964) ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131361964)}")
        val view7 = ViewBindings.findChildViewById<ExtendedFloatingActionButton>(rootView, 2131362273) ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131362273)}")
        val view8 = ViewBindings.findChildViewById<ImageView>(rootView, 2131362274) ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131362274)}")

        // The included layout is found first, and its two children are then searched for inside it
        // rather than in the root.
        val view9 = ViewBindings.findChildViewById<View>(rootView, 2131362335) ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131362335)}")
        val view10 = ViewBindings.findChildViewById<MaterialButton>(view9, 2131362018) ?: throw NullPointerException("Missing required view with ID: ${view9.resources.getResourceName(2131362018)}")
        val view11 = ViewBindings.findChildViewById<LinearLayout>(view9, 2131362530) ?: throw NullPointerException("Missing required view with ID: ${view9.resources.getResourceName(2131362530)}")
        val includeBinding = IncludeBinding(
            view9 as LinearLayout,
            view10,
            view11,
            17
        )

        // Presence check only, like the one above.
        ViewBindings.findChildViewById<LinearLayout>(rootView, 2131362532) ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131362532)}")
        val view13 = ViewBindings.findChildViewById<FragmentContainerView>(rootView, 2131362554) ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131362554)}")
        val view14 = ViewBindings.findChildViewById<ExpandableListView>(rootView, 2131362555) ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131362555)}")
        val view15 = ViewBindings.findChildViewById<NavigationView>(rootView, 2131362556) ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131362556)}")
        val view16 = ViewBindings.findChildViewById<CoordinatorLayout>(rootView, 2131362560) ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131362560)}")
        // The root itself is the drawer layout, and it is passed twice to the binding constructor
        // below.
        val view17 = rootView as DrawerLayout
        val view18 = ViewBindings.findChildViewById<MaterialToolbar>(rootView, 2131363085) ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131363085)}")
        val view19 = ViewBindings.findChildViewById<ImageView>(rootView, 2131363086) ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131363086)}")
        val view20 = ViewBindings.findChildViewById<TextView>(rootView, 2131363087) ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131363087)}")

        return ActivityMainBinding(
            view17,
            view1,
            view3,
            view4,
            view5,
            view6,
            view7,
            view8,
            includeBinding,
            view13,
            view14,
            view15,
            view16,
            view17,
            view18,
            view19,
            view20
        )
    }

    /**
     * Polls the flag every 100 ms, up to 100 times, so it waits for at most about 100 × 100 ms =
     * 10 s. It returns true when the ad SDK reported its initialisation (isAdSdkInitialized)
     * before all 100 waits were used, and false after a timeout.
     */
    suspend fun awaitStartup(): Boolean {
        var i = 0
        while (!isAdSdkInitialized && i < 100) {
            delay(100L)
            i++
        }
        // i reaches 100 only when every wait ran without the flag being seen. Example: if the flag
        // is set at about 3.25 s, the check after 32 waits fails, the check after 33 passes, and
        // the method returns true with i = 33.
        return i < 100
    }

    /**
     * Called when a fragment becomes visible. It first makes the toolbar visible again, then
     * decides each menu item from the fragment's type, so nothing from the previous fragment's
     * state is reused.
     */
    override fun onFragmentShown(f: Fragment) {
        binding.toolbar.visibility = View.VISIBLE
        // This item is shown for every fragment type not listed here; the instrument-detail branch
        // below may change it again.
        binding.toolbar.menu.findItem(2131362875).isVisible =
            f !is SettingsFragment && f !is WatchlistFragment &&
                    f !is LoginFragment && f !is InstrumentChartFragment &&
                    f !is NewsDetailMainFragment && f !is BrokerageWebViewFragment &&
                    f !is BisonLandingFragment && f !is BrokerageMainFragment &&
                    f !is SolreMexMainFragment && f !is DepotsMainFragment &&
                    f !is DepotDetailBaseFragment && f !is DepotEditFragment &&
                    f !is DepotSellFragment && f !is SolreMexBaseFragment<*> &&
                    f !is BrokerageLandingFragment && f !is ZeroHolderBaseFragment &&
                    f !is CryptoMainFragment && f !is BankIntegrationWebViewFragment
        val menuItem = binding.toolbar.menu.findItem(2131362875)
        // The item is tinted on every call, whatever its visibility.
        tintMenuItem(menuItem)
        val isDepotsMain = f is DepotsMainFragment
        // Every context-specific item is hidden first. The when block then shows only the items
        // for the current fragment, so items from the previous fragment do not stay visible.
        // The depots screen's new-depot item; a depot's detail list adds a position with it, the
        // position form submits.
        binding.toolbar.menu.findItem(2131362543).isVisible =
            isDepotsMain && loginManager().isLoggedIn() || f is DepotDetailFragment2 || f is DepotEditFragment
        binding.toolbar.menu.findItem(2131362346).isVisible = isDepotsMain
        binding.toolbar.menu.findItem(2131362797).isVisible = false
        binding.toolbar.menu.findItem(2131363021).isVisible = false
        binding.toolbar.menu.findItem(2131362686).isVisible = false
        binding.toolbar.menu.findItem(2131362911).isVisible = false
        binding.toolbar.menu.findItem(2131362918).isVisible = false
        binding.toolbar.menu.findItem(2131362908).isVisible = false
        binding.toolbar.menu.findItem(2131363237).isVisible = false
        binding.toolbar.menu.findItem(2131362834).isVisible = false

        when (f) {
            is MainDetailInstrumentFragment -> {
                binding.toolbar.menu.findItem(2131362911).isVisible = true
                // Hidden while the home tab's stack holds a SearchResultFragment.
                binding.toolbar.menu.findItem(2131362875).isVisible =
                    !(navigationTabs().hasFragment("SearchResultFragment", NavigationTab.HOME))
                // The item and its click handler are added only for instrument type 1; for any
                // other type the item stays hidden from the reset above.
                if (f.requireInstrument().baseData.instrumentType == 1) {
                    binding.toolbar.menu.findItem(2131362797).isVisible = true
                    binding.toolbar.menu.findItem(2131362797).setOnMenuItemClickListener(
                        MenuItemClickHandler(this, f)
                    )
                }
                val addToDepotMenuItem = binding.toolbar.menu.findItem(2131363237)
                addToDepotMenuItem.isVisible = true
                tintMenuItem(addToDepotMenuItem)
                // The handler is built with the fragment first, the reverse of the handler above,
                // which selects the other constructor.
                addToDepotMenuItem.setOnMenuItemClickListener(MenuItemClickHandler(f, this))
            }

            is NewsDetailMainFragment -> {
                binding.toolbar.menu.findItem(2131363021).isVisible = true
                binding.toolbar.menu.findItem(2131362686).isVisible = true
                binding.toolbar.menu.findItem(2131362911).isVisible = true
                // The filled bookmark icon is used only when the user is logged in and the
                // bookmark manager reports this news id as bookmarked. A missing controller, view
                // model or news item yields null, which falls to the empty icon.
                if (getUserViewModel(this).isLoggedIn) {
                    val viewModel = f.detailController?.viewModel
                    val news = viewModel?.news
                    val isBookmarked: Boolean? = if (viewModel != null && news != null) {
                        viewModel.bookmarkManager.isBookmarked(news.id.toString())
                    } else {
                        null
                    }
                    if (isBookmarked == true) {
                        binding.toolbar.menu.findItem(2131362686).icon =
                            contextProvider().context.getDrawable(R.drawable.ic_bookmark_true_card)
                    } else {
                        binding.toolbar.menu.findItem(2131362686).icon =
                            contextProvider().context.getDrawable(R.drawable.ic_bookmark_false_card)
                    }
                } else {
                    binding.toolbar.menu.findItem(2131362686).icon =
                        contextProvider().context.getDrawable(R.drawable.ic_bookmark_false_card)
                }
            }

            is SolreMexMainFragment -> {
                binding.toolbar.menu.findItem(2131362797).isVisible = true
                binding.toolbar.menu.findItem(2131362797).setOnMenuItemClickListener(
                    LimitAlertMenuItemListener(this)
                )
            }

            is DepotDetailBaseFragment -> {
                // Every depot detail screen gets two items; only the FinApi variant adds a third.
                binding.toolbar.menu.findItem(2131362918).isVisible = true
                binding.toolbar.menu.findItem(2131362908).isVisible = true
                if (f is FinApiDepotDetailFragment) {
                    binding.toolbar.menu.findItem(2131362834).isVisible = true
                }
            }
        }

        // On the depots and SolreMex main screens, the navigation icon is enabled only while the
        // fragment is attached (host not null) and one of its children is a BisonMainFragment that
        // allows navigation. Every other fragment enables it.
        val shouldEnableNavigation = if (isDepotsMain || f is SolreMexMainFragment) {
            f.host != null &&
                    f.childFragmentManager.fragments.any { it is BisonMainFragment && it.isNavigationAllowed() }
        } else {
            true
        }
        setNavigationIconVisible(shouldEnableNavigation)

        // The holder screen hides the whole toolbar, undoing the VISIBLE set at the top of this
        // method.
        if (f is ZeroHolderBaseFragment) {
            binding.toolbar.visibility = View.GONE
        }

        // The same test as above over a wider set of types that also includes the Bison landing
        // and crypto screens. Because this call runs last, its result is the state the icon keeps.
        val shouldEnableAfterHide =
            if (f is BisonLandingFragment || isDepotsMain || f is SolreMexMainFragment || f is CryptoMainFragment) {
                f.host != null &&
                        f.childFragmentManager.fragments.any { it is BisonMainFragment && it.isNavigationAllowed() }
            } else {
                true
            }
        setNavigationIconVisible(shouldEnableAfterHide)
    }

    /**
     * Opens the ZERO tab for a trade. The first time, it creates the holder and passes data as the
     * "baseData" argument; after that, it drives the web app already loaded in the existing
     * holder.
     */
    override fun showTradeDialog(data: BaseData?, isNeeded: Boolean) {
        if (!navigationTabs().isTabCreated(NavigationTab.ZERO)) {
            val fragment = ZeroHolderBaseFragment()
            val bundle = Bundle()
            if (data != null) {
                bundle.putParcelable("baseData", data)
            }
            fragment.arguments = bundle
            // On first creation only the argument carries the data; no script is evaluated.
            navigationTabs().addFragment(fragment, "ZeroHolderBaseFragment", NavigationTab.ZERO)
        } else {
            val fragment = navigationTabs().findFragment("ZeroHolderBaseFragment")
            if (fragment is ZeroHolderBaseFragment) {
                // Only the holder's first child fragment is checked. If that child is not a
                // ZeroBaseFragment, no script runs, but the height and visibility steps below
                // still do.
                val childFragment = fragment.childFragmentManager.fragments.getOrNull(0)
                if (childFragment is ZeroBaseFragment) {
                    // isNeeded takes precedence over data: the web app is sent to its home page
                    // and any ISIN is ignored.
                    if (isNeeded) {
                        childFragment.binding?.webView?.evaluateJavascript(
                            "javascript:(function() { try { zeroWebApp.navToHome(); }" +
                                    "catch(err){ console.log(err);}})()",
                            null,
                        )
                    } else if (data != null) {
                        val isin = data.isin
                        // The ISIN is passed as a quoted string literal so it cannot break out of the script.
                        childFragment.binding?.webView?.evaluateJavascript(
                            "javascript:(function() { try { zeroWebApp.orderCreate(" +
                                    JSONObject.quote(isin) + "); }catch(err){ console.log(err);}})()",
                            null,
                        )
                    }
                }
                // The root's current height is stored only while the holder has none (0), so a
                // height stored earlier is kept. Example: the first reuse on a 2000 px root stores
                // 2000, and later calls leave it unchanged.
                val appbarVisibleHeight = binding.root.height
                if (fragment.webViewHeight == 0) {
                    fragment.webViewHeight = appbarVisibleHeight
                }
                // Calls the holder's unhide callback directly, without a fragment transaction.
                fragment.onHiddenChanged(false)
            }
        }
        // Both branches end by checking bottom item 2 and enlarging the zero button.
        selectNavItems(intArrayOf(2))
    }

    /**
     * Review errors are ignored.
     */
    override fun onResponse(errorMessage: String) {
    }

    /**
     * A cancelled review is ignored.
     */
    override fun onCancel() {
    }

    @Synchronized
    /** Routes the pending widget, push or deep-link data (IntentRouter); true forces the start page. */
    fun showTrackOrderFragment(forceStartPage: Boolean) = IntentRouter(this, forceStartPage, 1).run()

    /**
     * For a deep-link start, the home fragment is set first on the calling thread. showOnUiThread
     * is then launched on the IO dispatcher with the same flag.
     */
    fun runStartupTasks(isDeepLink: Boolean) {
        if (isDeepLink) {
            setHomeFragment()
        }
        CoroutineScope(Dispatchers.IO).launch { showOnUiThread(this@MainActivity, isDeepLink) }
    }

    fun userManager(): UserManager {
        return userManagerLazy
    }

    // The services this activity reaches under the names its code uses.
    private val urlOpener: UrlOpener by inject()
    private val resourceReader: ResourceReader by inject()
    /**
     * Several names below return the same objects: settingsProvider, getPrefs and
     * getPreferenceStore all return preferenceStore, and loginManager, getAccountManager and
     * getUserManager all return userManager().
     */
    fun navigationTabs() = navigator
    fun settingsProvider() = preferenceStore
    fun loginManager() = userManager()
    fun remoteConfig() = remoteConfigSetup
    fun urlHandler() = urlOpener
    fun contextProvider() = resourceReader
    fun getPrefs() = preferenceStore
    val remoteConfigHolder get() = remoteConfigSetup
    /** The tab buttons' remote-config links are tracking links (as the zero tab's). */
    val linkOpener get() = linkTracker
    /**
     * Held as a Lazy and exposed both directly and as definitionsUseCaseLazy; the use case is only
     * created on the first access to its value.
     */
    val definitionsUseCase: Lazy<GetDefinitionsUseCase> = inject()
    val definitionsUseCaseLazy get() = definitionsUseCase

    private val feedbackManager: FeedbackEmailSender by inject()

    /** The login state the login observer (OverviewActionHandler 2) last reported. */
    var isLoggedIn = false
    val pushAlertManagerLazy: Lazy<NotificationPermissionHelper> = inject()
    val updateController get() = toolbarState
    /**
     * The JVM name is viewModelOf; getMainViewModel returns the same view model.
     */
    @JvmName("viewModelOf")
    fun getViewModel() = viewModel
    fun getMainViewModel() = viewModel

    private val deepLinkParserLazy: Lazy<DeepLinkParser> = inject()
    @JvmName("preferenceStoreOf")
    fun getPreferenceStore() = preferenceStore
    fun getPushAlertManager() = pushAlertManagerLazy
    fun getDeepLinkParser() = deepLinkParserLazy
    fun getAccountManager() = userManager()

    /** The routed widget, push or deep-link data is used up, so the next resume does not route it again. */
    fun consumeIntent() {
        // Only this activity's current intent changes. onNewIntent swaps in a new one with
        // setIntent, so a fresh intent can still be routed.
        intent.data = null
        intent.replaceExtras(Bundle())
    }

    /** The definitions could not be loaded: a short notice instead of the tab. */
    fun showLoadError() {
        ui.makeToast(this, android.widget.Toast.LENGTH_SHORT, getString(R.string.error_no_internet_connection)).show()
    }

    /** The zero button: the same as the ZERO tab. */
    fun openStartPage() = openZeroApp()

    /** The drawer's share entry: the system share sheet with the app's store link. */
    fun shareApp() {
        // The store link is built at run time from this app's own package name.
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + packageName)
        startActivity(Intent.createChooser(intent, getString(R.string.drawer_share)))
    }

    /** The drawer's zero entry: the partner broker's login sheet. */
    fun showZeroLogin() {
        ZeroLoginFragment().show(supportFragmentManager, "ZeroLoginFragment")
    }

    /** A tip's category: the login for tips to logged-out users, the start page otherwise. */
    override fun onTipCategoryClicked(categoryName: String) {
        if (categoryName == "notLoggedIn") {
            openLogin(this, null)
        } else {
            setHomeFragment()
        }
    }

    fun getUserManager() = userManager()
    val userApiRepository: UserApiRepository by inject()
    val stringCipher: StringCipher by inject()

    /**
     * Called from onCreate in place of super.onCreate, so the base class's creation runs here. The
     * splash state is marked as showing before that step, and initAfterCreate clears it later.
     */
    fun initActivity(bundle: Bundle?) {
        tabsLazy.setShowing(true)
        super.onCreate(bundle)
        // A 2000 ms fade is used as the enter transition. It relies on the content-transitions
        // feature that onCreate requests before this method runs.
        val slide: Transition = Fade()
        slide.duration = 2000L
        this.window.enterTransition = slide
        this.activityModule = createActivityModule(this)
        isRunning = true
        // binding must be assigned before any code below reads it and before setContentView.
        binding = createBinding()
        val appBarLayoutParams = binding.appBarLayout.layoutParams
        (appBarLayoutParams as CoordinatorLayout.LayoutParams).behavior = FixAppBarLayoutBehavior()
        // The preference defaults to true. When it is switched off, scroll flags of 0 keep the
        // toolbar fixed while the content scrolls.
        if (!settingsProvider().getBoolean("pref_key_hide_toolbar_when_scrolling", true)) {
            val toolbarLayoutParams = binding.toolbar.layoutParams
            (toolbarLayoutParams as AppBarLayout.LayoutParams).scrollFlags = 0
        }
        // When the bottom bar does not hide on scroll, both containers get bottom padding equal to
        // the bar height saved at an earlier layout, so the bar does not cover their ends. A
        // stored 0 (never measured) adds none. Example: a stored 168 px pads both containers by
        // 168 px.
        if (!settingsProvider().getBoolean("pref_key_hide_bottom_navigation_when_scrolling", true)) {
            val bottomNavigationHeight = settingsProvider().getInt("pref_key_bottom_navigation_height", 0)
            if (bottomNavigationHeight > 0) {
                binding.fragmentContainer.setPadding(0, 0, 0, bottomNavigationHeight)
                binding.root.findViewById<View>(R.id.main_detail_container).setPadding(0, 0, 0, bottomNavigationHeight) // the tab stack's container
            }
        }
        // The bar's height, stored for that padding.
        binding.bottomBar.doOnLayout { settingsProvider().putInt(it.height, "pref_key_bottom_navigation_height") }
        // One listener instance serves both views.
        val insetsListener = CallbackAdapter(19)
        ViewCompat.setOnApplyWindowInsetsListener(binding.navigationView, insetsListener)
        ViewCompat.setOnApplyWindowInsetsListener(binding.coordinatorLayout, insetsListener)
        // The content view is set only after the binding, paddings and inset listeners are
        // configured.
        setContentView(binding.root)

        // Ad SDK setup: partner id, lifecycle tracking and its provider graph, then Prebid initialisation.
        val appContext = applicationContext
        val sdkCallback = CallbackAdapter(20)
        // The partner id is set before the lifecycle callbacks are registered and before
        // initialisation starts.
        AdSdk.partnerId = "YOUR_PARTNER_ID"
        val initListener = CallbackAdapter(sdkCallback)
        // If the context is not an Application, the lifecycle callbacks are not registered; the
        // rest of the setup still runs.
        val application = appContext.applicationContext as? Application
        application?.registerActivityLifecycleCallbacks(AdSdk.lifecycleCallbacks)
        val sdkModule = SdkModule()
        val moduleProvider = ModuleProvider(16)
        val component = SdkComponent(7)
        // InstanceFactory wraps the existing application context so it can be passed wherever a
        // provider is expected.
        val contextFactory = InstanceFactory.create(appContext)
        component.contextFactory = contextFactory
        // Dagger's DoubleCheck.provider memoises: the wrapped factory runs once, and every later
        // get returns that same object.
        val storageProvider = DoubleCheck.provider(FactoryAdapter(moduleProvider, contextFactory, 4))
        val storageFactory = StorageFactory(moduleProvider, storageProvider)
        component.storageProvider = ProviderWrapper(storageFactory, 11)
        val defaultProvider = DoubleCheck.provider(DefaultComponentProvider())
        val moduleComponentProvider = DoubleCheck.provider(ProviderFactory(sdkModule, defaultProvider, 1))
        val moduleValue = ModuleProvider(sdkModule)
        val moduleValueProvider = ModuleValueProvider(sdkModule, moduleValue)
        val repositoryProvider = RepositoryProvider()
        // The network provider combines the module's component provider and its value provider.
        repositoryProvider.primaryProvider = moduleComponentProvider
        repositoryProvider.secondaryProvider = moduleValueProvider
        component.networkProvider = ProviderWrapper(repositoryProvider, 15)
        component.configProvider = DoubleCheck.provider(DefaultRepositoryFactory.INSTANCE)
        val contextCache = DoubleCheck.provider(ProviderFactory(component.contextFactory, 2))
        component.cacheProvider = DoubleCheck.provider(ProviderFactory(contextCache, 4))
        component.deviceProvider = DoubleCheck.provider(ProviderFactory(component.contextFactory, 3))
        val defaultSettingsProvider = DoubleCheck.provider(DefaultSettingsFactory.INSTANCE)
        // The main provider is built from all five component providers plus the default settings,
        // so every one of them must be assigned above before this line runs.
        component.mainProvider = DoubleCheck.provider(
            CompositeProviderFactory(
                component.storageProvider,
                component.networkProvider,
                component.configProvider,
                component.cacheProvider,
                component.deviceProvider,
                defaultSettingsProvider,
                7
            )
        )
        // The component is stored in the holder before SdkInitializer.init starts.
        SdkComponentHolder.component = component
        // Creation does not wait for this; awaitStartup is the way to wait for the SDK.
        SdkInitializer.init(appContext, initListener)
    }

    /**
     * super.onPostCreate runs here, reached from initAfterCreate, so the base class's post-create
     * steps come after the login observer is registered.
     */
    fun initNavigationListeners(bundle: Bundle?) {
        super.onPostCreate(bundle)
        binding.bottomNavigation.setOnItemSelectedListener(BottomNavigationSelectionListener(this))
        binding.zeroButton.setOnClickListener(ClickDispatcher(this, 11))
    }

    fun initAfterCreate(bundle: Bundle?) {
        // The login state is observed with this activity as the lifecycle owner, so delivery stops
        // once it is destroyed.
        val loginState = viewModel.loginState
        loginState.observe(
            this,
            FunctionObserver(OverviewActionHandler(this, 2), 29),
        )
        initNavigationListeners(bundle)
        // The delayed start runs only when the consent manager is enabled.
        if (gdprLazy.enabled) {
            CoroutineScope(Dispatchers.IO).launch { delayedStart(this@MainActivity) }
        }
        // Clears the splash flag that initActivity set at its start.
        tabsLazy.setShowing(false)
        CoroutineScope(Dispatchers.IO).launch { RefreshWidgetsCoroutine(this@MainActivity, null).invokeSuspend(Unit) }
        // A read-plus-one counter; putInt takes the value first and the key second. Example: 4
        // stored becomes 5.
        userManager().preferences.putInt(
            userManager().preferences.getInt("pref_key_app_start_count", 0) + 1, "pref_key_app_start_count"
        )
        // Once a zero username is stored, the drawer's zero entry is removed on every creation.
        try {
            if (settingsProvider().contains("zero_username")) {
                val listAdapter = binding.drawerList.expandableListAdapter as DrawerAdapter?
                listAdapter?.let {
                    val item = it.findGroupById(2131362606)
                    it.groups.remove(item)
                    it.notifyDataSetChanged()
                }
            }
        } catch (e: NullPointerException) {
            // A drawer that is not set up yet is ignored.
        }
        // A stored 1 adds the rating entry if it is absent. Any other value, including the default
        // -1, removes the entry.
        val value = settingsProvider().getInt("user_likes_app_response", -1)
        val listAdapter = binding.drawerList.expandableListAdapter as DrawerAdapter?
        listAdapter?.let {
            val children = it.groups
            if (value == 1) {
                if (it.findGroupById(2131362610) == null) {
                    val menu = MenuBuilder(this)
                    MenuInflater(this).inflate(R.menu.navigation_drawer, menu)
                    val menuItem = menu.findItem(2131362610)
                    val menuItemModel = DrawerItem(
                        menuItem.itemId, menuItem.title.toString(), menuItem.icon
                    )
                    // Inserted two places before the end: with 8 groups, it goes to index 6, ahead
                    // of the last two. This needs at least two groups.
                    children.add(children.size - 2, menuItemModel)
                    it.notifyDataSetChanged()
                }
            } else {
                val item = it.findGroupById(2131362610)
                children.remove(item)
                // The adapter is notified even when nothing was removed.
                it.notifyDataSetChanged()
            }
        }
        // Incremented at the end of every creation. onPostCreate compares a counter under the same
        // key right afterwards, so that comparison already includes this start.
        settingsProvider().putInt(
            settingsProvider().getInt("pref_key_times_app_opened", 0) + 1, "pref_key_times_app_opened"
        )
    }

    /**
     * Matches the drawer title by its displayed text. It returns true as soon as a URL is opened,
     * and false when nothing matches so the caller can fall back to the overview tabs.
     */
    fun openMenuUrl(title: String): Boolean {
        val urlPairs = listOf(
            getString(R.string.menu_imprint) to "http://www.publisher.example/impressum",
            getString(R.string.menu_privacy) to "http://www.publisher.example/datenschutz",
            getString(R.string.menu_terms) to "http://www.publisher.example/nutzungsbedingungen",
            getString(R.string.menu_advertise) to "http://www.publisher.example/werben",
            getString(R.string.menu_website) to "http://www.publisher.example",
            getString(R.string.menu_rate_app) to "http://play.google.com/store/apps/details?id=com.example.publisher",
            getString(R.string.menu_specials) to "https://www.publisher.example/specials-advertorials/specials",
            getString(R.string.menu_advertorials) to "https://www.publisher.example/specials-advertorials/advertorials",
        )
        when {
            // The FAQ URL comes from the global remote-config instance, not from remoteConfig().
            title == getString(R.string.menu_faq) -> {
                val firebaseConfig = FirebaseRemoteConfig.getInstance()
                urlHandler().openUrl(firebaseConfig.getString("android_faq_menu_url"))
                return true
            }

            else -> {
                // The fixed pairs are compared in list order, and the first title that matches
                // wins.
                for ((menuTitle, url) in urlPairs) {
                    if (title == menuTitle) {
                        urlHandler().openUrl(url)
                        return true
                    }
                }
                // Checked only after none of the fixed titles matched.
                if (title == getString(R.string.menu_second_link)) {
                    val firebaseConfig = FirebaseRemoteConfig.getInstance()
                    urlHandler().openUrl(firebaseConfig.getString("oskar_menu_url"))
                    return true
                }
            }
        }
        return false
    }

    /**
     * Reuses the crypto fragment if the KRYPTO tab already holds one; otherwise it adds a new one
     * with transition 0. Either way it checks bottom item 4 and tracks the remote-config link.
     */
    fun openCryptoTab() {
        if (navigationTabs().hasFragment("CryptoMainFragment", NavigationTab.KRYPTO)) {
            navigationTabs().showFragment("CryptoMainFragment")
        } else {
            navigationTabs().addFragment(
                CryptoMainFragment(),
                "CryptoMainFragment",
                NavigationTab.KRYPTO,
                transition = 0
            )
        }
        selectNavItems(intArrayOf(4))
        val url = remoteConfig().remoteConfig.getString("bison_navigation_button_link")
        linkTracker.track(url)
    }

    override fun onCreate(bundle: Bundle?) {
        // The feature must be requested before any content is set. Here it comes before
        // initActivity, which calls super.onCreate and setContentView.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        val adManager = adManagerLazy
        // The ad configuration is loaded only after a fixed 5000 ms wait. The wait runs in a
        // coroutine on the main dispatcher, so onCreate does not block while it passes.
        if (!adManager.configLoaded) {
            // The settings start at once; only the config load waits.
            adManager.settings.start(this)
            CoroutineScope(Dispatchers.Main).launch {
                delay(5000L)
                adManager.loadAdConfig()
            }
        }
        // Runs after the ad config has been scheduled, not after it has loaded.
        initActivity(bundle)
    }

    override fun onDestroy() {
        // Copies the current remote-config value into preferences each time the activity is
        // destroyed.
        settingsProvider().putString(
            "zero_splash_background_png_resource_name",
            remoteConfig().remoteConfig.getString("zero_splash_background_png_resource_name")
        )
        // Disposed only if a consent library instance exists.
        gdprLazy.spConsentLib?.dispose()
        isStartupRun = false
        isRunning = false
        // Unloads the module that initActivity created.
        unloadKoinModules(activityModule)

        // The request has no constraints. With KEEP, if work named "ClearRoomDBWorker" is still
        // enqueued or running, this new request is dropped.
        val constraints = Constraints.Builder().build()
        val workRequest = OneTimeWorkRequest.Builder(ClearRoomDBWorker::class.java)
            .setConstraints(constraints)
            .build()
        WorkManager.getInstance(this).enqueueUniqueWork("ClearRoomDBWorker", ExistingWorkPolicy.KEEP, workRequest)
        Log.i("WorkerManager", "clearDataWorkRequest scheduled")

        // The base class is destroyed only after this activity's own cleanup.
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent lets later reads of intent, such as consumeIntent, see the
        // new one.
        setIntent(intent)
        // The IdP login starts only for an "sso" host that carries a "code" parameter; any other
        // intent is just stored.
        intent.data?.let { uri ->
            if (uri.host == "sso") {
                uri.getQueryParameter("code")?.let { idToken ->
                    CoroutineScope(Dispatchers.IO).launch { loginIdp(this@MainActivity, idToken, this@MainActivity) }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Ad views are removed and push is detached on every pause; onResume attaches push again.
        binding.adContainer.removeAllViews()
        realtimePushManagerLazy.detach()
        instance = null
    }

    override fun onPostCreate(bundle: Bundle?) {
        // initAfterCreate runs first, so the app-open counter checked below already includes this
        // start.
        initAfterCreate(bundle)
        val helper = usernoteHelper
        val appContext = applicationContext
        // The note is considered only when the remote flag is on. It is skipped if the named
        // package is installed and enabled; a missing package (NameNotFoundException) or a
        // disabled one lets the checks continue.
        if (helper.remoteConfigManager.remoteConfig.getBoolean("usernote_zero_enabled")) {
            try {
                if (appContext.packageManager.getApplicationInfo("de.gratisbroker.android.mobileapp", 0).enabled) {
                    return
                }
            } catch (e: PackageManager.NameNotFoundException) {
                // The app is not installed, so the note may be shown.
            }
            // Days are converted to milliseconds: 7 gives 604,800,000 ms. Because last-shown
            // defaults to 0, the first check passes for any period.
            val reminderPeriod = TimeUnit.DAYS.toMillis(
                helper.remoteConfigManager.remoteConfig.getLong("usernote_zero_reminder_period_days")
            )
            if (System.currentTimeMillis() - helper.preferences().getLong("pref_key_usernote_zero_last_shown", 0L) >= reminderPeriod) {
                val requiredAppStarts =
                    helper.remoteConfigManager.remoteConfig.getLong("usernote_zero_required_app_starts")
                val requiredInstrumentViews =
                    helper.remoteConfigManager.remoteConfig.getLong("usernote_zero_required_instrument_views")
                // Both thresholds must be met. Example: with 5 required starts and 3 required
                // views, 5 starts but only 2 views shows nothing.
                if (helper.preferences().getInt("pref_key_times_app_opened", 0) >= requiredAppStarts &&
                    helper.preferences().getInt("pref_key_times_instrument_viewed", 0) >= requiredInstrumentViews
                ) {
                    UsernoteZeroBottomSheetFragment().show(supportFragmentManager, "UsernoteZeroBottomSheetFragment")
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // instance is set right after super.onResume and cleared in onPause.
        instance = this
        if (!hasPendingStart) {
            // Refreshes the session only when one exists and biometric auth is off (the preference
            // defaults to false). Both checks are skipped while a start is pending.
            if (userManager().hasSession() && !userManager().biometricStore.prefs.getBoolean("pref_key_biometric_auth", false)) {
                getUserViewModel(this).refreshSession()
            }
        }
        // Truncated to midnight in the default time zone of Calendar.getInstance.
        val today = Date()
        val calendar = Calendar.getInstance()
        calendar.time = today
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0

        val todayUTC = calendar.time
        if (userManager().isDailyCheckEnabled()) {
            val lastDate = lastShownDate
            // Example: if the check last ran yesterday at 00:00, that date is before today's
            // 00:00, so the check runs again. A second resume on the same day finds equal dates
            // and skips it.
            if (lastDate == null || lastDate.before(todayUTC)) {
                val viewModel = getUserViewModel(this)
                // The task is launched in the view model's scope, so its lifetime follows the view
                // model rather than this resume.
                viewModel.viewModelScope.launch(block = DailyUserCheckTask(viewModel))
                lastShownDate = todayUTC
            }
        }
        // The first resume of an instance passes true, which sets the home fragment first; later
        // resumes pass false.
        if (fourthLaunch) {
            if (!isStartupRun) {
                isStartupRun = true
                runStartupTasks(true)
            } else {
                runStartupTasks(false)
            }
        }

        // Attached on every resume, paired with the detach in onPause.
        realtimePushManagerLazy.attach()

        // While both onboarding selections are empty, the sheet is shown again on each resume and
        // the method returns before the consent message loads. The consent message loads on a
        // later resume, once a selection is stored.
        if (gdprLazy.enabled) {
            val preferences = userManager().preferences
            if (preferences.getStringArray("pref_key_main_overview_onboarding_user_selection").isEmpty() &&
                preferences.getStringArray("pref_key_depot_overview_onboarding_user_selection").isEmpty()
            ) {
                OnboardingBottomSheetFragment().show(supportFragmentManager, "OnboardingBottomSheetFragment")
                return
            }
            gdprLazy.loadConsentMessage(this)
        }
    }

    /**
     * Several branches return true directly. All other branches fall through to the check at the
     * end: only an item whose children list is non-null and empty closes the drawer and returns
     * true. Example: an item with an empty list closes the drawer and returns true, while one with
     * null children returns false and leaves the drawer open.
     */
    override fun handleMenuSelection(item: DrawerItem): Boolean {
        var result = false
        when (item.id) {
            2131362603 -> {
                // The same entry logs out when logged in and opens the login otherwise.
                if (loginManager().isLoggedIn()) {
                    viewModel.logout()
                } else {
                    openLogin(this, null)
                }
            }

            2131362613 -> {
                openTradeSpot("https://www.tradingpartner.example")
                return true
            }

            2131362597 -> {
                // The account is deleted only through the sheet's confirmation callback, which
                // runs the dispatcher.
                val deleteDialogFragment = DeleteAccountBottomSheet { LambdaDispatcher(this, 21).invoke() }
                deleteDialogFragment.show(supportFragmentManager, "DeleteAccountBottomSheet")
                return true
            }

            2131362602 -> {
                httpApi.startGoogleSSO(this)
                return true
            }

            2131362611 -> shareApp()
            2131362612 -> FeedbackDialog(this, this).show()
            2131362596 -> feedbackManager.sendFeedbackEmail()
            2131362606 -> {
                showZeroLogin()
                return true
            }

            2131362609 -> showSettings()
            2131362598 -> this.showDepotsMain(
                getString(R.string.drawer_depots_start_title)
            )

            // Selects the overview tab whose title equals the drawer's overview text. Nothing
            // happens if no MainOverviewFragment exists or no title matches.
            2131362605 -> {
                val placeholderFragment =
                    navigationTabs().findFragment("MainOverviewFragment")
                if (placeholderFragment is MainOverviewFragment) {
                    val tabs = placeholderFragment.tabConfig.getMainOverviewTabTitles(false)
                    for (i in tabs.indices) {
                        if (tabs[i] == getString(R.string.drawer_overview_tab_title)) {
                            placeholderFragment.selectTab(i)
                            break
                        }
                    }
                }
            }

            2131362615 -> this.showDepotsMain(
                getString(R.string.drawer_watchlist_start_title)
            )

            // No action here; the item still goes through the drawer-closing check below.
            2131362595 -> {}
            else -> {
                // Any other item first tries a menu URL, then an overview tab with the same title.
                if (!this.openMenuUrl(item.title)) {
                    val title = item.title
                    var placeholderFragment =
                        navigationTabs().findFragment("MainOverviewFragment")
                    if (placeholderFragment is MainOverviewFragment) {
                        val tabs = placeholderFragment.tabConfig.getMainOverviewTabTitles(false)
                        for (i in tabs.indices) {
                            if (tabs[i] == title) {
                                placeholderFragment.selectTab(i)
                                break
                            }
                        }
                    } else {
                        placeholderFragment = MainOverviewFragment()
                    }
                    // Looked up again: the home fragment is set only when no MainOverviewFragment
                    // exists.
                    if (navigationTabs().findFragment("MainOverviewFragment") !is MainOverviewFragment) {
                        setHomeFragment()
                    }
                }
            }
        }
        val switchDrawer = item.children
        if (switchDrawer != null && switchDrawer.isEmpty()) {
            closeDrawer(false)
            result = true
        }
        return result
    }

    /**
     * Positions 0 to 4 each map to one bottom item. Any other position checks nothing but still
     * shrinks the button. Each position also animates the zero button over 400 ms, so when several
     * positions are passed, the last one decides its scale.
     */
    override fun selectNavItems(positions: IntArray) {
        for (position in positions) {
            when (position) {
                0 -> binding.bottomNavigation.menu.findItem(2131361969).isChecked = true
                1 -> binding.bottomNavigation.menu.findItem(2131361968).isChecked = true
                2 -> binding.bottomNavigation.menu.findItem(2131361971).isChecked = true
                3 -> binding.bottomNavigation.menu.findItem(2131361970).isChecked = true
                4 -> binding.bottomNavigation.menu.findItem(2131361967).isChecked = true
            }
            when (position) {
                2 -> {
                    binding.zeroButton.animate()
                        .scaleX(1.1f)
                        .scaleY(1.1f)
                        .setDuration(400)
                        .start()
                }

                else -> {
                    binding.zeroButton.animate()
                        .scaleX(1.0f)
                        .scaleY(1.0f)
                        .setDuration(400)
                        .start()
                }
            }
        }
    }

    /**
     * Keeps only one of the two account entries in the group. When logged in, the Google login
     * entry is removed and the delete-account entry is removed and re-appended at the end. When
     * logged out, the login entry goes back at index 1 and delete-account is removed. Removing
     * before adding means repeated calls never duplicate an entry. Insertion at index 1 needs at
     * least one existing child, and a missing group changes nothing.
     */
    override fun updateDrawerAdapter(
        isLoggedIn: Boolean,
        expandableListAdapter: DrawerAdapter
    ) {
        expandableListAdapter.findGroupById(2131362593)?.let { item ->
            if (isLoggedIn) {
                item.removeChild(2131362602)
                val newItem = DrawerItem(
                    2131362597,
                    getString(R.string.delete_account_button),
                )
                item.removeChild(2131362597)
                item.children?.add(newItem)
            } else {
                val newItem = DrawerItem(
                    2131362602,
                    getString(R.string.login_with_google),
                )
                item.removeChild(2131362602)
                item.children?.add(1, newItem)
                item.removeChild(2131362597)
            }
        }
    }
}
