package app.events.dispatch

import android.view.View
import app.view.Insets

/** Handles window insets for a view, given a copy of its initial padding. */
fun interface InsetsHandler {
    fun handle(view: View, insets: Insets, padding: Padding): Insets
}
