// Stand-in for the Open Measurement SDK's (OMID, not served) session state publisher under its R8 name:
// b holds the web view it publishes to (weakly), d() gives that view.
package a6

import android.webkit.WebView

abstract class a_2 {
    @JvmField
    var b: A6.a_2 = A6.a_2(null)

    fun d(): WebView? = b.get()
}
