/*
 * Landing screen listing depots or watchlists. The type comes from the ARG_KEY_TYPE argument.
 * onCreateView inflates the binding and sets depotType. onViewCreated then gets the
 * activity-scoped AuthViewModel, registers three observers tied to the view lifecycle, and asks
 * the depot view model to check for a local depot. Header texts, root layout and action button are
 * set up only when the session service reports an app user. The user and HTTP services come lazily
 * from Koin through KoinServiceInitializer.
 */
package de.oblefen.net.depots

import app.account.AuthViewModel
import app.account.UserManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base.AssetNamed
import com.google.android.material.button.MaterialButton
import data.DataLoader
import data.RefreshableFragment
import app.ui.binding.DepotBinding
import de.oblefen.net.R
import de.oblefen.net.data.depots.DepotViewModel
import de.oblefen.net.data.model.DepotType
import commodity.LiveDataObserverWrapper

class DepotLandingFragment : RefreshableFragment(), AssetNamed, DataLoader {

    override var isFragmentSecured: Boolean = true
    override var assetName: String = resourcesUtil.getString(R.string.asset_name_mydepots)
    override var getLoadDataFun: () -> Unit = DepotLandingProvider(this, 0)
    /**
     * Null before onCreateView and after onDestroyView, so refresh handling must accept a missing
     * layout.
     */
    override val swipeRefreshLayout: SwipeRefreshLayout?
        get() = binding?.refreshLayout
    /**
     * The viewModels delegate is lazy: the factory producer runs on first access, which is the
     * setViewModel call in onCreateView.
     */
    val depotViewModel: DepotViewModel by viewModels(factoryProducer = DepotLandingProvider(this, 1))
    /**
     * Cleared in onDestroyView because the fragment can outlive its view; every later use goes
     * through safe calls.
     */
    var binding: DepotBinding? = null
    /**
     * Assigned in onViewCreated before observeData runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var userViewModel: AuthViewModel
    /**
     * Resolved once, on first value access, under a lock. It is typed Any, so every use casts to
     * UserManager.
     */
    private val userService: Lazy<Any> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, KoinServiceInitializer(this, 0))
    val httpApiService: Lazy<Any> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, KoinServiceInitializer(this, 1))
    val sessionService: UserManager get() = userService.value as UserManager

    /**
     * A call with false does nothing; only true triggers the local depot check.
     */
    override fun loadData(showLoadingIndicator: Boolean) {
        if (showLoadingIndicator) {
            depotViewModel.checkLocalDepotAvailable()
        }
    }

    /**
     * viewLifecycleOwner ties each observer to the view and throws if no view exists, so this may
     * only run between onCreateView and onDestroyView.
     */
    override fun observeData() {
        userViewModel.loginSuccessObservable.observe(
            viewLifecycleOwner,
            LiveDataObserverWrapper(DepotLandingObserver(this, 0), 20)
        )
        depotViewModel.localDepotData.observe(
            viewLifecycleOwner,
            LiveDataObserverWrapper(DepotLandingObserver(this, 1), 20)
        )
        userViewModel.busy.observe(
            viewLifecycleOwner,
            LiveDataObserverWrapper(DepotLandingObserver(this, 2), 20)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DepotBinding.inflate(inflater, container, false).apply {
            setViewModel(depotViewModel)
            // A missing arguments bundle or key yields 0, which is passed to DepotType.getBy. This
            // must happen here, before onViewCreated branches on depotType.
            depotViewModel.depotType = DepotType.getBy(arguments?.getInt("ARG_KEY_TYPE") ?: 0)
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to the activity, so the login and busy state are shared with other fragments of
        // the same activity.
        userViewModel = ViewModelProvider(requireActivity())[AuthViewModel::class.java]

        // The view model must be assigned first, and the observers are registered before the load
        // is triggered.
        observeData()
        loadData(true)

        // Without an app user, the header texts, root layout and action button keep whatever the
        // layout defines.
        if ((userService.value as UserManager).hasAppUser()) {
            when (depotViewModel.depotType) {
                DepotType.APP_DEPOT,
                DepotType.WEB_DEPOT,
                -> {
                    binding?.headerBinding?.setRightText(resourcesUtil.getString(R.string.text_wallet))
                    binding?.headerBinding?.setLeftText(resourcesUtil.getString(R.string.fragment_depots_header))
                }
                DepotType.APP_WATCHLIST,
                DepotType.WEB_WATCHLIST,
                -> {
                    binding?.headerBinding?.setRightText(resourcesUtil.getString(R.string.text_watchlist))
                    binding?.headerBinding?.setLeftText(resourcesUtil.getString(R.string.instruments))
                }
                else -> {}
            }
            binding?.rootLayout?.visibility = View.VISIBLE
            binding?.actionButton?.visibility = View.VISIBLE
        }
        // Click listeners are attached whether or not an app user exists. Each messaging button is
        // cast to MaterialButton, so a different view type would throw ClassCastException.
        binding?.actionButton?.setOnClickListener(DepotActionClickListener(this, 0))
        binding?.messagingRef?.let { (it.secondButton as MaterialButton).setOnClickListener(DepotActionClickListener(this, 1)) }
        binding?.messagingRef?.let { (it.thirdButton as MaterialButton).setOnClickListener(DepotActionClickListener(this, 2)) }
        binding?.messagingRef?.let { (it.firstButton as MaterialButton).setOnClickListener(DepotActionClickListener(this, 3)) }
    }

    override fun tag(): String = "DepotLandingFragment"
}
