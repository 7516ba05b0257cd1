/*
 * Exposes showLoginError to page JavaScript through @JavascriptInterface and passes a null message
 * to the fragment's showError as an empty string.
 */
package app.web;

import android.webkit.JavascriptInterface;

public final class WebAppInterface {
    public ZeroWebViewFragment fragment;

    @JavascriptInterface
    public final void showLoginError(String message) {
        String errorMessage;
        if (message != null) {
            errorMessage = message;
        } else {
            errorMessage = "";
        }
        this.fragment.showError(errorMessage);
    }
}
