package app.view

import android.view.View
import androidx.core.view.ViewCompat

/** androidx ViewCompat calls the merged classes make: insets dispatch on the app's insets snapshot, and elevation. */
object ViewCompat2 {
    @JvmStatic
    fun dispatchInsets(view: View, insets: WindowInsetsSnapshot): WindowInsetsSnapshot =
        WindowInsetsSnapshot(ViewCompat.dispatchApplyWindowInsets(view, insets.compat))

    @JvmStatic
    fun getElevation(view: View): Float = ViewCompat.getElevation(view)
}
