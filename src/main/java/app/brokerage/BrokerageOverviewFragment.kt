/*
 * Brokerage overview page with a left tile and a right tile that open BaseMainActivity's brokerage
 * web view at positions 5 and 7. loadData reads the web user and sets the view model's state to
 * whether a preferred broker is chosen, with a snack-bar hint when none is.
 * BrokerageOverviewObserver turns that state into tile text colours. When the login state reports
 * logged out, the observer replaces this page with the landing page in the parent. A tracking hit
 * for "fnb_tracking_url" is sent each time the view is created.
 */
package app.brokerage

import app.account.UserViewModel
import app.actions.ClickTracker
import app.actions.RemoteConfigSetup
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import zentera.FunctionObserver
import app.ui.binding.AbstractPairBinding
import de.oblefen.net.R
import de.oblefen.net.data.model.isUserEmpty
import app.flow.BaseMainActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.get
import app.util3.BaseEncoder
import base.viewmodel.SnackBarViewModel

class BrokerageOverviewFragment : BaseBindingFragment<AbstractPairBinding>(),
    View.OnClickListener {

    override var assetName: String = resourcesUtil.loadString(2131952609)

    override fun tag() = "BrokerageOverviewFragment"

    private val configLazy = lazy { get<RemoteConfigSetup>() }
    private val trackingLazy = lazy { get<ClickTracker>() }

    private val viewModelLazy = viewModel<BrokerageViewModel>()

    private lateinit var userViewModel: UserViewModel

    override val viewModel: SnackBarViewModel
        get() = viewModelLazy.value

    override val swipeRefreshLayout: SwipeRefreshLayout? = null

    /**
     * The refresh flag is ignored, so the same check runs on every load.
     */
    override fun loadData(refresh: Boolean) {
        viewModelLazy.value.let { vm ->
            val currUser = vm.userManager.getWebUser()
            // For an empty user, both the state and the snack bar are left untouched.
            if (!isUserEmpty(currUser)) {
                // Example: a preferredBrokerId of 0 sets the state to false and queues the
                // snack-bar message, while a preferredBrokerId of 12 sets it to true with no
                // message.
                vm.mutableState.value = currUser.preferredBrokerId != 0
                if (currUser.preferredBrokerId == 0) {
                    vm.showSnackBarMessage(vm.resourceReader.loadString(2131951744))
                }
            }
        }
    }

    override fun observeData() {
        // Index 0 of the observer turns this broker-chosen state into tile colours.
        viewModelLazy.value.state.observe(
            viewLifecycleOwner,
            FunctionObserver(BrokerageOverviewObserver(this, 0), 4)
        )
        // Index 1 of the observer reacts to logout by swapping in the landing page.
        userViewModel.loggedInStateObservable.observe(
            viewLifecycleOwner,
            FunctionObserver(BrokerageOverviewObserver(this, 1), 4)
        )
    }

    override var binding: AbstractPairBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is stored for the click listeners and for BrokerageOverviewObserver, which
        // colours its texts.
        return (c0.o_2.j(
            inflater, 2131558506, container, false, null) as AbstractPairBinding).also {
            binding = it
        }.e
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // Taps on the left tile open position 5 and taps on the right tile open position 7.
            // Neither does anything outside a BaseMainActivity.
            R.id.leftLayout -> {
                activity?.let {
                    when (it) {
                        is BaseMainActivity -> BaseMainActivity.showBrokerageWebView(it, 5)
                    }

                }
            }
            R.id.rightLayout -> {
                activity?.let {
                    when (it) {
                        is BaseMainActivity -> BaseMainActivity.showBrokerageWebView(it, 7)
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This must be assigned before super.onViewCreated, because that call runs observeData,
        // which reads userViewModel.
        activity?.let {
            userViewModel = BaseEncoder.getDepotViewModel(it)
        }
        super.onViewCreated(view, savedInstanceState)
        binding?.leftLayout?.setOnClickListener(this)
        binding?.rightLayout?.setOnClickListener(this)
        // The tracking hit is sent once per view creation, not per tap as on the landing page.
        val url = configLazy.value.remoteConfig.getString("fnb_tracking_url")
        trackingLazy.value.track(url)
    }
}
