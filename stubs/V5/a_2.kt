// Stand-in for the Open Measurement SDK's (OMID, not served) activation state under its R8 name: a is the
// shared state, b whether the SDK is active, a(context) activates it. Nothing is measured here.
package V5

import android.content.Context

class a_2 {
    @JvmField
    var b = false

    companion object {
        @JvmField
        val a = a_2()

        @JvmStatic
        fun a(context: Context) {
            a.b = true
        }
    }
}
