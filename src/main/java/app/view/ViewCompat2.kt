package app.view

import android.view.View
import androidx.core.view.ViewCompat

/** ViewCompat calls on the app's insets snapshot. */
object ViewCompat2 {
    @JvmStatic
    fun dispatchInsets(view: View, insets: WindowInsetsSnapshot): WindowInsetsSnapshot =
        WindowInsetsSnapshot(ViewCompat.dispatchApplyWindowInsets(view, insets.compat))
}
