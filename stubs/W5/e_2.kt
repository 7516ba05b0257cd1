// Stand-in for the Open Measurement SDK's (OMID, not served) ad session under its R8 name, built from a
// session configuration and context: a(view) registers the ad view, b() starts the session. Nothing is
// measured or reported.
package W5

import android.view.View

class e_2(private val configuration: Any, private val context: Any) {
    private var adView: View? = null

    fun a(view: View) {
        adView = view
    }

    fun b() {
    }
}
