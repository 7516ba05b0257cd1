/*
 * Builds the view binding of the partner bank's page: a web view inside a pull-to-refresh
 * container that is also the root.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import de.oblefen.net.R

/** View binding of activity_hsbc_webview: the partner bank's page in a pull-to-refresh container. */
class ActivityHsbcWebviewBinding private constructor(
    val swipeRefreshLayout: SwipeRefreshLayout,
    val webView: WebView
) : b1.ViewBinding {

    override fun getRoot(): View = swipeRefreshLayout

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ActivityHsbcWebviewBinding {
            val root = inflater.inflate(R.layout.activity_hsbc_webview, parent, false) as SwipeRefreshLayout
            // Inflating without attaching makes inflate return the layout's own root, which the
            // cast needs; the root is added to parent only when asked.
            if (attachToParent) parent?.addView(root)
            return ActivityHsbcWebviewBinding(root, root.findViewById(R.id.hsbc_web_view))
        }
    }
}
