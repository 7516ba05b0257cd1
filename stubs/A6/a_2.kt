// Stand-in for the Open Measurement SDK's (OMID, not served) weak web view reference under its R8 name.
package A6

import android.webkit.WebView
import java.lang.ref.WeakReference

class a_2(view: WebView?) : WeakReference<WebView?>(view)
