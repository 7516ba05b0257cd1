/*
 * Hosts the depot tabs in a ViewPager2 whose pages come from DepotsPageAdapter and whose labels
 * are set by a TabLayoutMediator. Loading is gated by biometric authentication through
 * BiometricHelper. After a state restore, a forced reload is deferred until the fragment is shown
 * again. The page-change callback is registered in onViewCreated and unregistered in
 * onDestroyView, and AuthViewModel must be obtained before the snackbar and the login observer use
 * it.
 */
package de.oblefen.net.depots

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import app.account.AuthViewModel
import app.actions.InstrumentTabs
import app.actions.UrlOpener
import app.base.AssetNamed
import app.base.SecureBaseFragment
import app.biometric.BiometricHelper
import app.callback.CallbackAdapter
import extensions.showSnackBar
import app.ui.binding.TabPagerBinding
import app.util3.BaseEncoder
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayoutMediator
import crypto.fragments.TabSelectionListener
import de.oblefen.net.data.local.room.dao.LambdaDispatcher
import news.detail.PageChangeDispatcher
import org.koin.core.component.inject

class DepotsMainFragment : SecureBaseFragment(), AssetNamed {

    override fun tag() = "DepotsMainFragment"

    private val tabConfigLazy by inject<InstrumentTabs>()
    private val depotSettingsLazy by inject<BiometricHelper>()
    val lazyLoader by inject<UrlOpener>()
    var binding: TabPagerBinding? = null
    /**
     * Posts onto the main thread so the UI runnable runs on it even when onHiddenChanged is
     * entered during a transaction.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Set in onResume from the root view's height; it stays 0 until the view has been laid out.
     */
    var contentHeight: Int = 0
    private lateinit var pageChangeCallback: ViewPager2.OnPageChangeCallback
    lateinit var viewModel: AuthViewModel
    private var hasLoadedTabs: Boolean = false
    /**
     * Set when the view is recreated from saved state, and cleared after the next forced load.
     */
    private var pendingReload: Boolean = false
    private val depotSettings: BiometricHelper
        get() = depotSettingsLazy

    var tabTitles = tabConfigLazy.getDepotTabTitles(false)

    override var isFragmentSecured: Boolean = true

    fun obtainBiometricUtil(): BiometricHelper = depotSettings

    /**
     * Shows the depot tab whose title is tabName; an unknown title leaves the pager as it is.
     */
    fun startWithPortfolio(tabName: String) {
        // Only the first matching title is used, because the return exits the whole function.
        var index = 0
        tabTitles.forEach {
            if (it == tabName) {
                binding?.pager?.setCurrentItem(index, false)
                return
            }
            ++index
        }
    }

    @Synchronized
    fun refreshTabTitles() {
        tabTitles = tabConfigLazy.getDepotTabTitles(true)
        (binding?.pager?.adapter as DepotsPageAdapter).let {
            it.tabTitles = tabTitles
            it.notifyItemRangeChanged(0, tabTitles.size - 2)
        }
        for ((index, title) in tabTitles.withIndex()) {
            binding?.tabs?.getTabAt(index)?.text = title
        }
    }

    private fun loadDepots(loadingForced: Boolean) {
        depotSettings.run {
            // Authentication is only started when canUseBiometric allows it for this context and
            // flag; its outcome arrives through BiometricAuthCallback.
            if (canUseBiometric(requireContext(), loadingForced)) {
                authenticate(this@DepotsMainFragment, BiometricAuthCallback(this@DepotsMainFragment, 1), loadingForced)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TabPagerBinding.inflate(inflater, container, false)
        binding!!.pager.adapter = DepotsPageAdapter(this)
        // TabLayoutMediator.attach needs the pager adapter already set, which is why the adapter
        // is assigned on the line before.
        TabLayoutMediator(binding!!.tabs, binding!!.pager, CallbackAdapter(this, 22)).attach()
        binding!!.tabs.addOnTabSelectedListener(TabSelectionListener(binding!!, 1))

        return binding!!.root
    }

    override fun onDestroyView() {
        // Unregistered before binding is cleared, so the callback is not kept by a pager that
        // outlives this view.
        binding?.pager?.unregisterOnPageChangeCallback(pageChangeCallback)
        super.onDestroyView()
        binding = null
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // A reload deferred by a state restore runs, forced, the first time the fragment
            // becomes visible again.
            if (pendingReload) {
                loadDepots(true)
                pendingReload = false
            }

            // Only posts the runnable once onResume has measured a non-zero height.
            if (contentHeight > 0) {
                DepotUiRunnable(this, 1).let {
                    handler.post(it)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        contentHeight = binding?.root?.height ?: 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pageChangeCallback = PageChangeDispatcher(this, 3)
        binding?.pager?.registerOnPageChangeCallback(pageChangeCallback)
        // Invoked by hand so the first page gets its selection handling straight away.
        pageChangeCallback.onPageSelected(0)

        activity?.let {
            // viewModel is lateinit, so the snackbar and the observer below depend on this
            // assignment.
            viewModel = BaseEncoder.getDepotViewModel(it)
        }
        binding?.root?.showSnackBar(this, viewModel.snackBarText, LambdaDispatcher(13), true)

        viewModel.loggedInStateObservable.observe(viewLifecycleOwner,
                Observer { loggedIn ->
                    if (loggedIn != true) {
                        refreshTabTitles()
                    }
                }
        )
        pendingReload = savedInstanceState != null
        // The load is forced on first creation, or after a restore when not yet authenticated. For
        // example, a restore while authenticated passes false and leaves the forced reload to
        // onHiddenChanged.
        loadDepots(savedInstanceState == null || !depotSettings.authenticated)
        // BaseMainActivity.showDepotsMain passes the tab to open first.
        arguments?.getString("startTitle")?.takeIf { it.isNotEmpty() }?.let { startWithPortfolio(it) }
    }

    companion object {
        /**
         * Opens the add-depot search sheet; screen and source name the screen that asked for it.
         */
        fun navigateToCreateDepot(fragment: Fragment, screen: String, source: String) {
            fragment.activity?.let { BaseEncoder.showDepotSearchSheet(it, false) }
        }
    }
}
