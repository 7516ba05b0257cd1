/*
 * Shows brokerage pages in a WebView and lets a page offer instrument actions through a native
 * context menu. loadData starts a BrokerageDataLoader in the view model scope, and observeData
 * routes the view model's brokerageData and instrument values into BrokerageDataHandler, which
 * loads the page or opens an instrument. Page JavaScript calls the WebAppBridge, which stores the
 * instrument's name, ISIN and alert state and then opens the context menu. The menu callbacks read
 * those stored values, so they reflect the bridge's most recent call.
 */
package app.brokerage

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.ContextMenu
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.binding.WebViewBinding
import app.base.InstrumentInfoProvider
import app.actions.PushAlertManager
import app.brokerage.BaseBindingFragment
import de.oblefen.net.R
import kotlinx.coroutines.launch
import androidx.work.request.WorkHelpers.Companion.makeToast
import viewmodel.ViewModelFactories

class BrokerageWebViewFragment : BaseBindingFragment<WebViewBinding>(), InstrumentInfoProvider {
    /**
     * Backing field for binding. It is filled in onCreateView and is null before that point.
     */
    private var webViewBinding: WebViewBinding? = null

    // The setter only clears the binding; onCreateView assigns it directly.
    override var binding: WebViewBinding?
        get() = webViewBinding
        set(value) {
            webViewBinding = null
        }

    /**
     * The factory receives this fragment, so the view model is built through ViewModelFactories
     * rather than the default factory.
     */
    override val viewModel: BrokerageWebViewViewModel by viewModels<BrokerageWebViewViewModel> {
        ViewModelFactories.create(this)
    }

    /**
     * Resolved from Koin on first use, so the alert manager is fetched only when a context menu is
     * built or a menu item is chosen.
     */
    private val newsAlertManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<PushAlertManager>()
    }

    /**
     * One bridge per fragment instance. The context menu reads isin, instrumentName and
     * newsAlertState from this same object.
     */
    private val bridge = WebAppBridge(this)

    override var assetName: String = resourcesUtil.getString(R.string.asset_name_brokerage_webview)

    override val swipeRefreshLayout: SwipeRefreshLayout? = null

    override fun loadData(showSpinner: Boolean) {
        // Missing arguments fall back to -1 for the link type and an empty URL, and both are
        // passed on to the loader unchanged.
        val dealerLinkType = arguments?.getInt(ARG_DEALER_LINK_TYPE_KEY, -1) ?: -1
        val urlToOpen = arguments?.getString(ARG_URL_TO_OPEN_KEY, "") ?: ""

        // The loader runs in viewModelScope, so it is cancelled when the view model is cleared
        // rather than when the view goes away.
        viewModel.viewModelScope.launch {
            BrokerageDataLoader(
                url = urlToOpen,
                viewModel = viewModel,
                forceRefresh = showSpinner,
                dealerLinkType = dealerLinkType,
            ).load()
        }
    }

    override fun tag(): String {
        return "BrokerageWebViewFragment"
    }

    override fun observeData() {
        // The second argument selects the branch in BrokerageDataHandler: 0 loads a page into the
        // WebView, and 1 opens an instrument.
        viewModel.brokerageData.observe(viewLifecycleOwner, BrokerageDataHandler(this, 0))
        viewModel.instrument.observe(viewLifecycleOwner, BrokerageDataHandler(this, 1))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstance: Bundle?,
    ): View? {
        // attachToParent is false because the fragment framework adds the returned root view to
        // the parent itself.
        val binding = WebViewBinding.inflate(inflater, parent, false)
        webViewBinding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // JavaScript must be enabled for the page to call the bridge registered below.
        binding?.webView?.settings?.javaScriptEnabled = true
        binding?.webView?.settings?.builtInZoomControls = true
        // Pinch zoom stays available while the on-screen zoom buttons are hidden.
        binding?.webView?.settings?.displayZoomControls = false
        binding?.webView?.settings?.domStorageEnabled = true
        binding?.webView?.settings?.allowFileAccess = true

        // Every load goes to the network, so the WebView does not show a cached copy of a page.
        binding?.webView?.settings?.cacheMode = WebSettings.LOAD_NO_CACHE

        binding?.webView?.webViewClient = PlainWebViewClient()
        // Pages reach the bridge as window.AppBridge; its @JavascriptInterface methods are the
        // only ones visible to the page.
        binding?.webView?.addJavascriptInterface(bridge, "AppBridge")
        // Registering the WebView is what allows the bridge's openContextMenu call to show this
        // fragment's menu.
        binding?.let { registerForContextMenu(it.webView) }
    }

    override fun onDestroyView() {
        // Unregisters the bridge while the binding still exists, since binding can be null after
        // the view is destroyed.
        binding?.webView?.removeJavascriptInterface("AppBridge")
        super.onDestroyView()
    }

    override fun onCreateContextMenu(
        menu: ContextMenu,
        v: View,
        menuInfo: ContextMenu.ContextMenuInfo?,
    ) {
        super.onCreateContextMenu(menu, v, menuInfo)
        // Menu items are added only after the page has supplied an ISIN. With an empty ISIN, only
        // the items from super appear.
        if (bridge.isin.isNotEmpty()) {
            activity?.menuInflater?.inflate(R.menu.menu_brokerage_context, menu)
            menu.findItem(R.id.action_newslab_open)?.apply {
                val s = SpannableString(title)
                // Colours the whole title black by spanning from index 0 to the title's length.
                s.setSpan(ForegroundColorSpan(Color.BLACK), 0, s.length, 0)
                title = s
            }

            menu.findItem(R.id.action_newsalarm)?.apply {
                val t =
                    if (newsAlertManager.isLimited(bridge.isin)) {
                        title.toString().replace("aktivieren", "deaktivieren")
                    } else {
                        title
                    }
                val s = SpannableString(t)
                s.setSpan(ForegroundColorSpan(Color.BLACK), 0, s.length, 0)
                title = s
                // The alert item is shown only when the page passed newsAlertState 1; any other
                // value hides it.
                val isActivateAlert = bridge.newsAlertState == 1
                setVisible(isActivateAlert)
            }
        }
    }

    override fun onContextItemSelected(item: MenuItem): Boolean {
        // The ISIN and name are copied once here, so both branches below act on the same
        // instrument.
        val targetIsin = bridge.isin
        val targetInstrumentName = bridge.instrumentName
        // Selections made without an ISIN go to the default handling.
        if (TextUtils.isEmpty(targetIsin)) {
            return super.onContextItemSelected(item)
        }
        if (item.itemId == R.id.action_newslab_open) {
            // Searches for the instrument by ISIN in the view model scope. The instrument LiveData
            // is then observed with handler 1, which opens it.
            viewModel.viewModelScope.launch { SearchInstrumentLoader(viewModel, targetIsin).load() }
            return true
        }

        if (item.itemId == R.id.action_newsalarm) {
            // Toggles the alert: a listed ISIN is removed, and an unlisted one is added with its
            // name, and each case shows a matching toast.
            if (newsAlertManager.isLimited(targetIsin)) {
                newsAlertManager.removeLimitedIsin(targetIsin)
                makeToast(requireContext(), 1, "News-Alert inaktiv").show()
            } else {
                newsAlertManager.addLimitedIsin(targetIsin, targetInstrumentName)
                makeToast(requireContext(), 1, "News-Alert aktiv").show()
            }
            return true
        }

        return super.onContextItemSelected(item)
    }

    companion object {
        /**
         * Argument keys carry the class name as a prefix, which keeps them distinct within a
         * shared Bundle.
         */
        private const val ARG_URL_TO_OPEN_KEY = "BrokerageWebViewFragment.ARG_URL_TO_OPEN_KEY"
        private const val ARG_DEALER_LINK_TYPE_KEY = "BrokerageWebViewFragment.ARG_DEALER_LINK_TYPE_KEY"
    }
}
