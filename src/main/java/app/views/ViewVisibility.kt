package app.views

import android.view.View

/** Makes [view] visible (the depot list shows the bottom navigation again with it). */
fun showView(view: View) {
    view.visibility = View.VISIBLE
}
