// Stand-in for the consent platform's (com.lorrefen, not served) message web view. No message page is
// loaded here (SpConsentLib asks with a plain dialog); it shows a view it is handed and passes errors on.
package com.lorrefen.cmplibrary.mobile_core

import android.content.Context
import android.view.View
import android.webkit.WebView
import com.lorrefen.cmplibrary.exception.ConsentLibExceptionK

open class SPConsentWebView(context: Context) : WebView(context) {

    /** Told when the message fails. */
    var onError: ((ConsentLibExceptionK) -> Unit)? = null

    companion object {
        /** The message view is ready: it is made visible. */
        @JvmStatic
        fun a(webView: SPConsentWebView, view: View) {
            view.visibility = View.VISIBLE
        }

        /** The message failed: the error goes to onError. */
        @JvmStatic
        fun b(webView: SPConsentWebView, exception: ConsentLibExceptionK) {
            webView.onError?.invoke(exception)
        }
    }
}
