package app.view

import android.view.View

/** Applies window insets to a view and returns the insets left for its children. */
interface InsetsListener {
    fun onApplyInsets(view: View, insets: Insets): Insets
}
