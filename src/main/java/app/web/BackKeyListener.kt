/*
 * Consumes a back-key release only when the web view has history. In that case it starts
 * GoBackCoroutine for the owner through E_2.v on a Main-dispatcher scope and returns true. In
 * every other case it returns false, so normal back handling runs.
 */
package app.web

import android.view.KeyEvent
import android.view.View
import de.oblefen.net.ui.NestedWebView
import ed.E_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class BackKeyListener(
    val webView: NestedWebView,
    val owner: ZeroWebViewFragment
) : View.OnKeyListener {
    
    override fun onKey(view: View, i: Int, event: KeyEvent): Boolean {
        // 4 is KEYCODE_BACK, 1 is ACTION_UP
        if (i != 4 || event.action != 1 || !webView.canGoBack()) {
            return false
        }
        
        val defaultDispatcher = Dispatchers.Default
        E_2.v(
            CoroutineScope(Dispatchers.Main),
            null,
            null,
            GoBackCoroutine(owner, null),
            3
        )
        
        return true
    }
}
