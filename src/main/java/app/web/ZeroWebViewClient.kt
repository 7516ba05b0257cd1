/*
 * Drives the web views of several owners through one WebViewClient; kind picks the behaviour and
 * the type the owner is cast to: 0 is ZeroWebViewFragment, 1 is MgidItemViewHolder, 2 is a6.c_2
 * and 3 is UrlRouterViewModel. For kind 0 it runs the login flow: onPageFinished injects a script
 * that calls the page's login, shouldInterceptRequest watches for the login-check and logout-check
 * requests and flips the fragment's loginInProgress, and onReceivedHttpError reports failures
 * through showError. Kinds 1 and 3 send tapped links elsewhere and create one object per owner
 * after a page finishes. Any callback with no case for its kind keeps the default WebViewClient
 * behaviour.
 */
package app.web

import android.net.Uri
import android.util.Log
import android.webkit.HttpAuthHandler
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import app.actions.PriceAlertManager
import app.actions.UrlOpener
import app.core.TaggedAdapter
import app.instrument.feed.MgidItemViewHolder
import app.instruments.ui.UrlRouteResolver
import app.instruments.ui.UrlRouterViewModel
import com.bumptech.glide.c_2
import crypto.AesCrypto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Serves several web views; kind selects the owner type and the behaviour.
class ZeroWebViewClient(private val owner: Any, private val kind: Int) : WebViewClient() {
    override fun onReceivedHttpAuthRequest(
        view: WebView,
        handler: HttpAuthHandler,
        host: String,
        realm: String
    ) {
        when (kind) {
            0 -> {
                // kind 0 answers an HTTP auth challenge with these fixed values only when it comes
                // from the host of the ZERO login page; other hosts get the default handling.
                val authUser = "HTTP_AUTH_USER"
                // The host comparison ignores case. If zeroLoginUrl has no host, the parsed host
                // is null and equals returns false, so the default handling runs.
                if (host.equals(Uri.parse(ZeroHolderFragment.zeroLoginUrl).host, ignoreCase = true)) {
                    handler.proceed(authUser, "HTTP_AUTH_PASSWORD")
                } else {
                    super.onReceivedHttpAuthRequest(view, handler, host, realm)
                }
            }
            else -> super.onReceivedHttpAuthRequest(view, handler, host, realm)
        }
    }

    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceError
    ) {
        // Every kind, 0 included, falls through to the default handling, so no load error reaches
        // an owner here.
        when (kind) {
            else -> super.onReceivedError(view, request, error)
        }
    }

    /**
     * This is the String-URL overload. Returning true stops the WebView from loading the URL
     * itself, and the value from super lets it load.
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        when (kind) {
            3 -> {
                val viewModel = owner as UrlRouterViewModel
                // The route is resolved on a new IO-dispatcher scope, so this method returns at
                // once without waiting for the result.
                CoroutineScope(Dispatchers.IO).launch { UrlRouteResolver(viewModel, url).resolve(this) }
                return true
            }
            1 -> {
                val context = view.context
                // Kind 1 hands every link to UrlOpener with the view's context, so tapped links
                // never load inside this WebView.
                UrlOpener(context).openUrl(url)
                return true
            }
            else -> {
                return super.shouldOverrideUrlLoading(view, url)
            }
        }
    }

    override fun onPageFinished(view: WebView, url: String) {
        when (kind) {
            0 -> {
                val fragment = owner as ZeroWebViewFragment
                // onPageFinished fires for every finished page, so the script is injected only
                // while loginInProgress is false. Once the login-check request sets it, later
                // pages are left alone.
                if (!fragment.loginInProgress) {
                    val username = fragment.username
                    val password = fragment.password
                    val binding = fragment.binding
                    if (binding != null) {
                        val webView = binding.webView
                        if (webView != null) {
                            // Both values go through AesCrypto.escape before being spliced between
                            // single quotes in the script, where they become JavaScript string
                            // literals.
                            val escapedUser = AesCrypto.escape(username)
                            val escapedPassword = AesCrypto.escape(password)
                            // The script checks for zeroWebApp once per second. tries rises before
                            // each one-second timeout, so if zeroWebApp stays undefined, the
                            // twelfth check (about 12 s after load) calls
                            // InterfaceFunctions.showLoginError instead of retrying.
                            // InterfaceFunctions is the object the fragment registers. When
                            // zeroWebApp exists, login is called only if isLoggedIn() resolves
                            // false.
                            webView.evaluateJavascript(
                                "javascript:(function() { var tries = 0; tryLogin(); function tryLogin() {  tries++;  setTimeout(() => {  console.log('timout started');  if (typeof zeroWebApp === 'undefined' || zeroWebApp === null) {    console.log('not available -> retry'); if(tries < 12){   tryLogin()}else{InterfaceFunctions.showLoginError('Login momentan nicht m\u00f6glich.        Bitte \u00fcberpr\u00fcfe deine Verbindung oder versuche es sp\u00e4ter wieder');return;};  }else{        zeroWebApp.isLoggedIn().then(isLoggedIn => {        if(!isLoggedIn) {            console.log('login in...');            zeroWebApp.login('" +
                                    escapedUser + "','" + escapedPassword +
                                    "', true, true);       }else{ console.log('user is already logged in');}   })  }; }, 1000);}})()",
                                null
                            )
                        }
                    }
                }
            }
            3 -> {
                super.onPageFinished(view, url)
                val viewModel = owner as UrlRouterViewModel
                // Creation runs only while adapter is null, so the object is built once per view
                // model and later page loads reuse it.
                if (viewModel.adapter == null) {
                    val omidState = V5.a_2.a
                    val active = omidState.b
                    val routerBinding = viewModel.binding
                    // If the flag read from V5.a_2.a is false, the activation call is made with
                    // the view's context. The same flag is read again before each further step,
                    // and an IllegalStateException stops creation while it is still false.
                    if (!active) {
                        V5.a_2.a(routerBinding.root.context)
                    }
                    if (!omidState.b) {
                        throw IllegalStateException("Method called before OM SDK activation")
                    }
                    Y5.a_2.f.b()
                    val webView = routerBinding.webView
                    val sessionContext = app.analytics.AnalyticsTracker.create(viewModel.viewPool, webView)
                    val configuration = TaggedAdapter(27)
                    if (!omidState.b) {
                        throw IllegalStateException("Method called before OM SDK activation")
                    }
                    val session = W5.e_2(configuration, sessionContext)
                    // The result is stored in adapter before a(view) runs, and b() is then called
                    // on the value read back from adapter.
                    viewModel.adapter = session
                    session.a(view)
                    val currentSession = viewModel.adapter
                    currentSession?.b()
                }
            }
            1 -> {
                super.onPageFinished(view, url)
                val holder = owner as MgidItemViewHolder
                // This uses the same once-only pattern as kind 3, keyed on consentState. Here the
                // two inputs come from the holder's sessionHelper and webViewHelper fields instead
                // of being built.
                if (holder.consentState == null) {
                    val omidState = V5.a_2.a
                    if (!omidState.b) {
                        V5.a_2.a(holder.webView.context)
                    }
                    if (!omidState.b) {
                        throw IllegalStateException("Method called before OM SDK activation")
                    }
                    Y5.a_2.f.b()
                    if (!omidState.b) {
                        throw IllegalStateException("Method called before OM SDK activation")
                    }
                    val configuration = holder.sessionHelper
                    c_2.c(configuration, "AdSessionConfiguration is null")
                    val sessionContext = holder.webViewHelper
                    c_2.c(sessionContext, "AdSessionContext is null")
                    val session = W5.e_2(configuration, sessionContext)
                    holder.consentState = session
                    session.a(view)
                    val currentSession = holder.consentState
                    currentSession?.b()
                }
            }
            else -> {
                super.onPageFinished(view, url)
            }
        }
    }

    override fun shouldInterceptRequest(
        view: WebView,
        request: WebResourceRequest
    ): WebResourceResponse? {
        when (kind) {
            0 -> {
                // shouldInterceptRequest is called off the main thread for every request, so the
                // UI follow-ups are launched on Dispatchers.Main. The method only observes URLs
                // and always returns super's result, so no request is replaced.
                if (request.url != null) {
                    Log.d("ZeroWebView", "URL: " + request.url)
                    val fragment = owner as ZeroWebViewFragment
                    // A login-check request counts only while the loading dialog from
                    // onViewCreated is still showing. After the dialog is dismissed, only the
                    // logout check is watched, and only while loginInProgress is true.
                    if (fragment.loginDialog != null && fragment.loginDialog!!.isShowing) {
                        if (request.url.toString().contains(ZeroHolderFragment.zeroLoginCheckApiRoute)) {
                            fragment.loginInProgress = true
                            // With saveLogin, the username is stored as given and the password as
                            // AesCrypto.encrypt(username, password). The first access to encryptor
                            // resolves AesCrypto from Koin.
                            if (fragment.saveLogin) {
                                val username = fragment.username
                                val password = fragment.password
                                fragment.preferencesUtil.putString("zero_username", username)
                                fragment.preferencesUtil
                                    .putString(
                                        "zero_password",
                                        (fragment.encryptor.value as AesCrypto).encrypt(
                                            username,
                                            password
                                        )
                                    )
                            }
                            val value = fragment.preferences.value as PriceAlertManager
                            // The stored username is read back instead of the field, so if nothing
                            // was ever saved the account is empty and scheduleNotification(40) is
                            // skipped.
                            val account = value.storage.getString("zero_username", "")
                            if (account.length > 0) {
                                value.scheduleNotification(40)
                            }
                            CoroutineScope(Dispatchers.Main).launch(block = LoadDetailsCoroutine(view, null))
                            val dialog = fragment.loginDialog
                            dialog?.dismiss()
                        }
                    } else if (fragment.loginInProgress) {
                        // After a login, a request matching the logout-check route resets
                        // loginInProgress, so the next finished page injects the login script
                        // again. It also shows the activation error on the main thread.
                        if (request.url.toString().contains(ZeroHolderFragment.zeroLogoutCheckApiRoute)) {
                            fragment.loginInProgress = false
                            CoroutineScope(Dispatchers.Main).launch(block = LoginErrorCoroutine(fragment))
                        }
                    }
                }
                return super.shouldInterceptRequest(view, request)
            }
            else -> {
                return super.shouldInterceptRequest(view, request)
            }
        }
    }

    override fun onReceivedHttpError(
        view: WebView,
        request: WebResourceRequest,
        response: WebResourceResponse
    ) {
        when (kind) {
            0 -> {
                super.onReceivedHttpError(view, request, response)
                Log.d(
                    "Zero",
                    response.statusCode.toString() + "->" + response.responseHeaders.values
                )
                val fragment = owner as ZeroWebViewFragment
                // For 400 and 401, the x-amzn-errortype header text is shown if it is present and
                // non-empty. showError dismisses the loading dialog, so a response without that
                // header leaves the dialog up and shows nothing.
                if (response.statusCode == 401 || response.statusCode == 400) {
                    val headers = response.responseHeaders
                    val errorType = headers.get("x-amzn-errortype")
                    if (errorType != null && errorType.length > 0) {
                        fragment.showError(errorType)
                    }
                } else if (response.statusCode == 403) {
                    // A 403 counts as a logout only after login has started; before that it is
                    // ignored. Resetting the flag lets onPageFinished inject the login script
                    // again.
                    if (fragment.loginInProgress) {
                        fragment.loginInProgress = false
                        fragment.showError("Sie wurden ausgeloggt")
                    }
                }
            }
            else -> super.onReceivedHttpError(view, request, response)
        }
    }

    override fun onRenderProcessGone(view: WebView, detail: RenderProcessGoneDetail): Boolean {
        return when (kind) {
            // Returning true tells WebView the app handled the renderer loss, so the process is
            // not killed. That WebView can no longer be used, which is why it is destroyed before
            // returning.
            2 -> {
                Log.w("NativeBridge", "WebView renderer gone: ${detail}for WebView: $view")
                val nativeBridge: a6.a_2 = owner as a6.c_2
                // b is replaced with A6.a_2(null) only when d() returns this very WebView instance
                // (identity check), so renderer loss in other web views leaves it unchanged.
                if (nativeBridge.d() === view) {
                    Log.w(
                        "NativeBridge",
                        "Deallocating the Native bridge as it is unusable. No further events will be generated for this session."
                    )
                    nativeBridge.b = A6.a_2(null)
                }
                view.destroy()
                true
            }
            else -> super.onRenderProcessGone(view, detail)
        }
    }
}
