package app.ui.animation

import android.view.View

/** Fades a freshly bound view in from transparent. */
fun fadeIn(view: View) {
    view.alpha = 0f
    view.animate().alpha(1f).setDuration(400).start()
}
