/*
 * Shows a page in a WebView. onCreateView inflates the layout and stores its binding.
 * onViewCreated then turns on JavaScript and loads the URL passed in the "url" argument.
 */
package app.brokerage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.AssetNamed
import app.base.TrackedSecureFragment
import databinding.WebViewLayoutBinding

class WebViewFragment : TrackedSecureFragment(), AssetNamed {

    override var assetName: String = "BaseWebViewFragment"

    override fun tag() = assetName

    /**
     * This is set in onCreateView, which runs before onViewCreated reads it.
     */
    private lateinit var binding: WebViewLayoutBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = c0.o_2.j(inflater, 2131558552, container, false, null) as WebViewLayoutBinding
        return (binding.e)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.webView.settings.javaScriptEnabled = true
        // With no arguments or no "url" key, an empty string is passed on.
        val url = arguments?.getString("url") ?: ""
        binding.webView.loadUrl(url)
    }
}
