/*
 * Opens the ZERO login URL in a WebView that starts invisible and lets ZeroWebViewClient kind 0
 * log in with credentials taken from the fragment arguments. onCreateView inflates the binding,
 * and onViewCreated configures the WebView, shows a loading dialog and starts the load. The client
 * then reads and writes loginInProgress, username, password, saveLogin and loginDialog, and calls
 * showError. AesCrypto and PriceAlertManager are resolved lazily from Koin on first use. binding
 * is cleared in onDestroyView, so every user null-checks it.
 */
package app.web

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebSettings
import androidx.databinding.DataBindingUtil
import app.account.AuthViewModel
import app.actions.CancelActionListener
import app.base.TrackedSecureFragment
import app.ui.binding.NestedWebBinding
import de.oblefen.net.R
import de.oblefen.net.data.model.BaseData
import account.deletion.TaskRunner
import app.helpers.ListBuilder
import extensions.getUserViewModel

class ZeroWebViewFragment : TrackedSecureFragment() {
    var binding: NestedWebBinding? = null
    var baseData: BaseData? = null
    /**
     * Resolved on the first .value access under a lock; the client casts the result to AesCrypto
     * when saving the password.
     */
    val encryptor = lazy(LazyThreadSafetyMode.SYNCHRONIZED, LazyDependencyProvider(this, 0))
    val preferences = lazy(LazyThreadSafetyMode.SYNCHRONIZED, LazyDependencyProvider(this, 1))
    override var assetName: String = "ZeroWebViewFragment"
    var loginDialog: Dialog? = null
    /**
     * The client sets this true on the login-check request and false on the logout-check request
     * or a 403. While it is true, onPageFinished skips the login script.
     */
    var loginInProgress = false
    var password = ""
    var saveLogin = false
    lateinit var userViewModel: AuthViewModel
    var username = ""
    /**
     * Root height recorded in onResume; 0 means no binding or no layout yet.
     */
    var webViewHeight = 0

    val handler = Handler(Looper.getMainLooper())

    /**
     * Dismisses the loading dialog, then, only while attached to an activity, posts a LoginParams
     * to mutableLoggedOut and shows the message. userViewModel must already have been set in
     * onViewCreated, or reading the lateinit throws.
     */
    fun showError(message: String) {
        val dialog = loginDialog
        dialog?.dismiss()
        val value = activity
        if (value != null) {
            userViewModel.mutableLoggedOut.setValue(LoginParams(null, 62, null, false))
            ListBuilder.show(this, value, message)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        this.binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_webview_zero, parent, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The task is posted only after onResume has recorded a non-zero root height, so a
        // fragment shown before any layout skips it.
        if (!hidden && this.webViewHeight > 0) {
            this.handler.post(TaskRunner(this, 8))
        }
    }

    override fun onResume() {
        super.onResume()
        val value = binding
        this.webViewHeight = if (value != null) value.root.height else 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = activity
        if (activity != null) {
            this.userViewModel = getUserViewModel(activity)
        }
        val arguments = arguments
        // Missing arguments give an empty username and password and saveLogin false, and the login
        // script is still injected with those empty values.
        this.username = arguments?.getString("username", "") ?: ""
        val arguments2 = arguments
        this.password = arguments2?.getString("password", "") ?: ""
        val arguments3 = arguments
        this.saveLogin = arguments3?.getBoolean("saveLogin", false) ?: false
        val arguments4 = arguments
        this.baseData = arguments4?.getParcelable<Parcelable?>("baseData") as BaseData?
        val binding = binding
        if (binding != null) {
            val value = binding.webView
            if (value != null) {
                // The page lays out but is not drawn.
                value.setVisibility(View.INVISIBLE)
                value.setWebViewClient(ZeroWebViewClient(this, 0))
                value.settings.javaScriptEnabled = true
                value.settings.domStorageEnabled = true
                value.settings.allowFileAccess = true
                // Every load goes to the network.
                value.settings.cacheMode = WebSettings.LOAD_NO_CACHE
                val webAppInterface = WebAppInterface()
                webAppInterface.fragment = this
                // This name must match InterfaceFunctions in the login script in
                // ZeroWebViewClient, which calls showLoginError on it.
                value.addJavascriptInterface(webAppInterface, "InterfaceFunctions")
                value.setOnKeyListener(BackKeyListener(value, this))
                val cookieManager = CookieManager.getInstance()
                cookieManager.setAcceptCookie(true)
                cookieManager.setAcceptThirdPartyCookies(value, true)
                val value2 = activity
                if (value2 != null) {
                    value.setDownloadListener(DownloadHandler(value2, this))
                }
            }
        }
        // The dialog is created once and reused across view recreations. It stays up until the
        // client sees the login-check request or showError dismisses it.
        if (loginDialog == null) {
            val dialog = Dialog(requireContext())
            dialog.setOnCancelListener(CancelActionListener(this, 2))
            dialog.setContentView(R.layout.loading_layout)
            this.loginDialog = dialog
        }
        val dialog2 = loginDialog!!
        dialog2.show()
        var url = ZeroHolderFragment.zeroLoginUrl
        val data = this.baseData
        // Example: with isin X1 the URL becomes zeroLoginUrl + zeroBuyUrlSuffix +
        // ?isin=X1&direction=buy, while an empty isin loads the plain login URL.
        if (data != null && data.isin.length > 0) {
            url = url + ZeroHolderFragment.zeroBuyUrlSuffix + "?isin=" + data.isin + "&direction=buy"
        }
        val currentBinding = this.binding
        val loginView = currentBinding?.webView
        loginView?.loadUrl(url)
    }

    override fun tag(): String {
        return "ZeroWebViewFragment"
    }
}
