package databinding

/** Binding of fragment_web_view (WebViewBinding), under the name the brokerage web page uses. */
typealias WebViewLayoutBinding = app.ui.binding.SwipeRefreshWebViewBinding
