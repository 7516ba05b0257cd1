/*
 * Shows an HSBC integration page in a web view. It fetches the page HTML for the "url" argument on
 * an IO coroutine. It then switches to the main thread to stop the refresh indicator and render
 * the HTML, or to take the error path. Swipe-to-refresh calls back through getLoadDataFun. The
 * binding exists only between onCreateView and onDestroyView, so every UI step after the fetch
 * checks it for null.
 */
package app.webview

import org.koin.core.component.inject
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import de.oblefen.net.data.model.Result
import de.oblefen.net.data.task.GetHsbcIntegrationUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import data.DataLoader
import data.RefreshableFragment
import databinding.ActivityHsbcWebviewBinding
import app.base.InstrumentInfoProvider
import app.actions.ClickTracker
import logging.AppLog

class HsbcIntegrationWebViewFragment : RefreshableFragment(),
    DataLoader, InstrumentInfoProvider {

    var binding: ActivityHsbcWebviewBinding? = null

    override fun loadData(forceRefresh: Boolean) {
        // This scope is not tied to the fragment's lifecycle, so a fetch can finish after the view
        // is gone. The binding checks in loadData cover that case.
        CoroutineScope(Dispatchers.IO).launch {
            loadData()
        }
    }

    val hsbcIntegrationUseCase = GetHsbcIntegrationUseCase()

    /** Tells whether the app shows its dark theme. */
    val themeChecker: app.actions.ThemeChecker by inject()
    override val swipeRefreshLayout: SwipeRefreshLayout?
        get() = binding?.swipeRefreshLayout

    override var getLoadDataFun: () -> Unit = { loadData(forceRefresh = true) }

    override var assetName: String = tag()
    override fun tag(): String = "HsbcIntegrationWebViewFragment"

    private suspend fun loadData() {
        // The page to show comes from the "url" argument that showHsbcWebView sets.
        val data = hsbcIntegrationUseCase.getHsbcIntegrationResult(arguments?.getString("url") ?: "")

        withContext(Dispatchers.Main) {
            if (data is Result.Success) {
                binding?.let {
                    it.swipeRefreshLayout?.isRefreshing = false
                    // A null base url loads the page against about:blank. Every ${badge}
                    // placeholder is removed from the HTML first.
                    it.webView.loadDataWithBaseURL(
                        null,
                        data.data.replace("\${badge}", ""),
                        "text/html",
                        "utf-8",
                        null
                    )
                }
            } else {
                onError()
            }
        }
    }
    private val viewModelLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ClickTracker() }

    override fun observeData() {}

    /** The page could not be loaded: the refresh indicator stops and the failure is logged. */
    private fun onError() {
        binding?.swipeRefreshLayout?.isRefreshing = false
        AppLog.error("HsbcIntegrationWebViewFragment: page could not be loaded")
    }

    // LIFECYCLE
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Gf.d_2.g(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToParent is false because the fragment attaches the returned root itself.
        binding = ActivityHsbcWebviewBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.let {
            val webView = it.webView
            webView.settings.javaScriptEnabled = true
            // This exposes clickOnRow to the page as InterfaceFunctions. It is registered before
            // loadData runs, since WebView only offers such objects to pages loaded afterwards.
            webView.addJavascriptInterface(HsbcJsInterface(), "InterfaceFunctions")
        }

        loadData(false)
    }

    override fun onResume() {
        super.onResume()
        binding?.let {
            val viewHeight = it.root?.height
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the destroyed view. Loads still running then find null and
        // skip their UI updates.
        binding = null
    }
}
