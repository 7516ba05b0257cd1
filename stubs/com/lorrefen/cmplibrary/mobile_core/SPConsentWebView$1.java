// Stand-in for the consent platform's (com.lorrefen, not served) message web view callback (R8 name
// SPConsentWebView$1): a message string from the page. No page is loaded here, so nothing arrives and
// nothing is done with it.
package com.lorrefen.cmplibrary.mobile_core;

public final class SPConsentWebView$1 {
    private SPConsentWebView$1() {}

    public static void a(SPConsentWebView webView, String message) {}
}
