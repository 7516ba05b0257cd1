/*
 * Declares what a WebView provider factory answers: the feature names it supports, a provider for
 * one WebView, and its static helpers.
 */
package webcompat

import android.webkit.WebView
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface

/** androidx.webkit's WebViewProviderFactory. */
interface ProviderFactory {
    fun getSupportedFeatures2(): Array<String>
    fun createWebView(view: WebView): WebViewProviderBoundaryInterface
    fun getStatics(): StaticsBoundaryInterface
}
