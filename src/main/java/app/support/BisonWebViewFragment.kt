/*
 * Shows the bison web content in a WebView for either the login or the portfolio flow. onCreate
 * reads the start mode from the arguments, and onCreateView configures the WebView with
 * BisonWebViewClient and JavaScript and DOM storage enabled. loadData then launches autoLogin or
 * checkCredentials on BisonTokenFetcher according to that mode. observeData watches the fetcher's
 * credentials LiveData for the view's lifetime. encodeCredentials turns credentials into a
 * form-encoded byte body.
 */
package app.support

import de.oblefen.net.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import app.solremex.LiveDataObserver
import app.ui.binding.BisonWebViewBinding
import de.oblefen.net.data.model.BisonCredentials
import de.oblefen.net.data.model.StartMode
import de.oblefen.net.solremex.overview.OverviewActionHandler
import kotlinx.coroutines.launch
import java.net.URLEncoder
import java.nio.charset.Charset

class BisonWebViewFragment : BisonBaseFragment<BisonWebViewBinding>() {

    /**
     * Kept as the lazy delegate, so the view model is created on first access of webViewModel.
     */
    private val webViewModelLazy = viewModels<BisonTokenFetcher>()
    val webViewModel: BisonTokenFetcher get() = webViewModelLazy.value
    /**
     * Resolved when the fragment instance is constructed.
     */
    override var assetName: String = resourcesUtil.getString(R.string.asset_name_webkit_bison)
    private var webBinding: BisonWebViewBinding? = null
    /**
     * Assigned in onCreate; loadData before that throws UninitializedPropertyAccessException.
     */
    private lateinit var startMode: StartMode

    /** Any assignment clears the binding (onDestroyView drops the view reference). */
    override var binding: ViewBinding?
        get() = webBinding
        set(value) {
            webBinding = null
        }

    /**
     * This fragment offers no pull-to-refresh.
     */
    override val swipeRefreshLayout: SwipeRefreshLayout? get() = null

    override val viewModel: BisonViewModel get() = webViewModel

    /**
     * Missing arguments or a missing key give false, which keeps BisonMainFragment from counting
     * this child as navigable.
     */
    override val canNavigate: Boolean
        get() = arguments?.getBoolean("BisonBaseFragment.ARG_CAN_NAVIGATE_KEY", false) ?: false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.getString("BisonWebViewFragment.ARG_START_MODE_KEY")?.let {
            // valueOf throws IllegalArgumentException for a string that is not a StartMode name.
            startMode = StartMode.valueOf(it)
        } ?: run {
            // Falls back to LOGIN when no start mode argument is given.
            startMode = StartMode.LOGIN
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        webBinding = DataBindingUtil.inflate<BisonWebViewBinding>(
            inflater,
            R.layout.fragment_bison_webview,
            container, false
        ).apply {
            // If the layout has no WebView, neither the client nor the settings are applied.
            webView?.run {
                // The client keeps this fragment to reach its view model, parent fragment and
                // openStoreApp.
                webViewClient = BisonWebViewClient(this@BisonWebViewFragment)
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                settings.allowFileAccess = true
                // Pages are always fetched from the network rather than the cache.
                settings.cacheMode = android.webkit.WebSettings.LOAD_NO_CACHE
            }
        }

        return webBinding!!.root
    }

    override fun loadData(reload: Boolean) {
        // Start modes other than LOGIN and PORTFOLIO load nothing here.
        when (startMode) {
            StartMode.LOGIN -> {

                // Runs in the view model scope, so it outlives view recreation; failures go to
                // exceptionHandler.
                webViewModel.viewModelScope.launch(webViewModel.exceptionHandler) {
                    webViewModel.autoLogin()
                }
            }

            StartMode.PORTFOLIO -> {
                webViewModel.viewModelScope.launch(webViewModel.exceptionHandler) {
                    webViewModel.checkCredentials()
                }
            }

            else -> {}
        }
    }

    override fun observeData() {
        webViewModel.credentialsLiveData.observe(
            viewLifecycleOwner,
            LiveDataObserver(
                OverviewActionHandler(this, 13),
                8
            )
        )
    }

    /**
     * Returns null if the user name or client token is empty. Otherwise each value is form-encoded
     * and joined with a fixed lang of de; for example, user name "a b" becomes username=a+b,
     * followed by the clientId, clientToken and lang pairs.
     */
    fun encodeCredentials(credentials: BisonCredentials): ByteArray? =
        if (credentials.userName.isEmpty()
            || credentials.clientToken.isEmpty()
        ) {
            null
        } else run {
            // URLEncoder turns '&' into %26 and '=' into %3D, so a value cannot split or add a
            // pair.
            val userName = URLEncoder.encode(credentials.userName, "UTF-8")
            val deviceId = URLEncoder.encode(webViewModel.deviceId, "UTF-8")
            val clientToken = URLEncoder.encode(credentials.clientToken, "UTF-8")
            val language = URLEncoder.encode("de", "UTF-8")

            ("username=$userName&clientId=$deviceId&clientToken=$clientToken&lang=$language")
                .toByteArray(Charset.forName("UTF-8"))
        }


    override fun tag(): String = "BisonWebViewFragment"
}
