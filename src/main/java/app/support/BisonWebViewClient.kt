package app.support

import de.oblefen.net.R
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.actions.BisonCredentialsExpiry
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Intercepts navigation in the bison web view. The logout and close-login URLs end the web flow by
 * popping the parent's child back stack, and logout first deletes the stored credentials and
 * cipher IV. Any other URL that does not start with the view model's apiBase is handed to
 * openStoreApp. Everything else loads inside the WebView.
 */
class BisonWebViewClient(
    private val webFragment: BisonWebViewFragment,
) : WebViewClient(), KoinComponent {

    private val credentialsExpiry: BisonCredentialsExpiry by inject()

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {

        val context = view?.context
        val requestUrl = request?.url

        // Without a URL or context, the WebView loads the request itself.
        return if (requestUrl == null || context == null) false
        else with(context.resources) {

            val isLogoutUrl = requestUrl.toString() == getString(R.string.web_logout)
            val isCloseLoginUrl = requestUrl.toString() == getString(R.string.web_close_login)

            with(webFragment) {
                when {
                    isCloseLoginUrl || isLogoutUrl -> run {
                        if (isLogoutUrl) {
                            // Credentials and IV are removed together, so StartModeResolver later
                            // finds no stored credentials.
                            credentialsExpiry.preferences.remove("pref_key_credentials")
                            credentialsExpiry.preferences.remove("pref_key_cipher_iv")
                        }
                        // Pops one entry from the parent's child stack. With no parent, nothing
                        // pops, but the URL is still consumed.
                        parentFragment?.childFragmentManager?.popBackStack()

                        return true
                    }

                    // This is a plain string prefix test on the full URL, checked only after the
                    // logout and close-login matches.
                    !requestUrl.toString().startsWith(webFragment.webViewModel.apiBase) -> run {
                        openStoreApp()
                        return true
                    }

                    else -> return false
                }
            }
        }
    }
}
