package W

import android.view.View

/** androidx.core's AccessibilityViewCommand under R8's short name W.p_2 (perform as c). */
interface p_2 {
    fun c(view: View): Boolean
}
