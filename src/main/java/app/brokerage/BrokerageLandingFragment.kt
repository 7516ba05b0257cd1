/*
 * Shows the brokerage landing page. It binds BrokerageEntryViewModel into its layout, observes the
 * view model's step and the user's login state through BrokerageStateObserver, and sends taps to
 * BaseMainActivity's brokerage web view by tab position. Every tap first tracks the remote-config
 * value "fnb_tracking_url". loadData is empty, so the base class's initial loadData(false) call
 * does nothing here.
 */
package app.brokerage

import app.account.UserViewModel
import app.actions.ClickTracker
import app.actions.RemoteConfigSetup
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base.AssetNamed
import zentera.FunctionObserver
import app.ui.binding.DetailsBinding
import de.oblefen.net.R
import app.flow.BaseMainActivity
import images.ImageBinder
import extensions.openLogin
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.get
import app.util3.BaseEncoder
import base.viewmodel.SnackBarViewModel

class BrokerageLandingFragment : BaseBindingFragment<DetailsBinding>(), AssetNamed,
    View.OnClickListener {

    override var assetName: String = resourcesUtil.loadString(2131952608)

    override fun tag() = "BrokerageLandingFragment"

    /**
     * Both lazies resolve their Koin dependency on first access, which is the first click.
     */
    private val configLazy = lazy { get<RemoteConfigSetup>() }
    private val trackingLazy = lazy { get<ClickTracker>() }

    val viewModelLazy = viewModel<BrokerageEntryViewModel>()

    /**
     * This is assigned from the activity in onViewCreated before super runs, because the base
     * onViewCreated calls observeData, which reads it.
     */
    private lateinit var userViewModel: UserViewModel

    override val viewModel: SnackBarViewModel
        get() = viewModelLazy.value

    override val swipeRefreshLayout: SwipeRefreshLayout? = null

    override fun loadData(refresh: Boolean) {
        /* nop */
    }

    override fun observeData() {
        // Each subscription uses viewLifecycleOwner, so it ends with the view and is not
        // duplicated when the view is re-created.
        viewModelLazy.value.step.observe(
            viewLifecycleOwner,
            FunctionObserver(BrokerageStateObserver(this, 0), 3)
        )
        userViewModel.loggedInStateObservable.observe(
            viewLifecycleOwner,
            FunctionObserver(BrokerageStateObserver(this, 1), 3)
        )
    }

    override var binding: DetailsBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The entry view model is set as the binding's item before the view is returned, so the
        // layout can bind to it from the start.
        binding = (c0.o_2.j(layoutInflater, 2131558504, container, false, null) as DetailsBinding?)?.apply {
            item = viewModelLazy.value
        }
        return binding?.e
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onClick(view: View?) {
        // Tracking happens before the id is checked, so a tap on a view that matches no branch
        // below still records a hit.
        val url = configLazy.value.remoteConfig.getString("fnb_tracking_url")
        trackingLazy.value.track(url)
        // Investments and opportunities both open position 6, overview opens 4, and customer
        // service opens 7.
        when (view?.id) {
            R.id.overviewButton -> navigateToTab(4)
            R.id.investmentsButton -> navigateToTab(6)
            R.id.opportunitiesButton -> navigateToTab(6)
            R.id.customerServiceButton -> navigateToTab(7)
            // A logged-in user goes to position 3. Otherwise login is opened, and only if the
            // fragment is still attached to an activity.
            R.id.toSelectButton -> {
                if (userViewModel.isLoggedIn)
                    navigateToTab(3)
                else
                    activity?.let { openLogin(it, null) }
            }
        }
    }

    /**
     * userViewModel is set first because super.onViewCreated calls observeData, which reads it. If
     * there is no activity, it stays uninitialised.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        activity?.let {
            userViewModel = BaseEncoder.getDepotViewModel(it)
        }
        super.onViewCreated(view, savedInstanceState)
        binding?.imageView?.let {
            ImageBinder.loadImage(
                it,
                viewModelLazy.value.imageUrl
            )
        }
        // LinkMovementMethod makes the links in the title and subtitle text respond to taps.
        binding?.titleView?.movementMethod = LinkMovementMethod.getInstance()
        binding?.subtitleView?.movementMethod = LinkMovementMethod.getInstance()
        // These five views all route their taps to onClick above.
        binding?.secondaryButton?.setOnClickListener(this)
        binding?.primaryButton?.setOnClickListener(this)
        binding?.captionView?.setOnClickListener(this)
        binding?.statusView?.setOnClickListener(this)
        binding?.dateView?.setOnClickListener(this)
    }

    /**
     * Does nothing when the fragment is detached or when the host activity is not a
     * BaseMainActivity.
     */
    fun navigateToTab(position: Int) {
        activity?.let {
            when (it) {
                is BaseMainActivity ->
                    BaseMainActivity.showBrokerageWebView(it, position)
            }

        }
    }
}
