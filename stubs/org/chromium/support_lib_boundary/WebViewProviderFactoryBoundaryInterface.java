// androidx.webkit's boundary interface to the WebView APK's support library (not on the class path); the members the app calls.
package org.chromium.support_lib_boundary;

import android.webkit.WebView;

public interface WebViewProviderFactoryBoundaryInterface {
    String[] getSupportedFeatures();

    Object createWebView(WebView webView);

    Object getStatics();
}
