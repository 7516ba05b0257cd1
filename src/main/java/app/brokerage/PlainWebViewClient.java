/*
 * A WebViewClient with no overrides, so every callback keeps the platform's default behaviour.
 */
package app.brokerage;

import android.webkit.WebViewClient;

public final class PlainWebViewClient extends WebViewClient {
}
