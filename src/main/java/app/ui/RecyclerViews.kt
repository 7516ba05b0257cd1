package app.ui

import androidx.recyclerview.widget.RecyclerView

/** Redraws every row of the list after its adapter's items changed in place. */
fun RecyclerView.refreshList() {
    adapter?.notifyDataSetChanged()
}
