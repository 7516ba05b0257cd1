package app.view

import android.view.View

/** Window-insets listener (androidx OnApplyWindowInsetsListener) on the app's insets snapshot. */
interface InsetsListener {
    fun onApplyWindowInsets(view: View, insets: WindowInsetsSnapshot): WindowInsetsSnapshot
}
