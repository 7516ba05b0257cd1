package app.extensions

import android.view.View

/** Redraws and re-measures the view after its bound values changed. */
fun View.refreshView() {
    invalidate()
    requestLayout()
}
