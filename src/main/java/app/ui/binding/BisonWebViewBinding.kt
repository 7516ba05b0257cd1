package app.ui.binding

/** The partner web view screen (fragment_bison_webview) under the name its fragment imports. */
typealias BisonWebViewBinding = WebViewBinding3
