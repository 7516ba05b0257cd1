package extensions

import androidx.recyclerview.widget.RecyclerView

/** Tells the list's adapter that its rows changed; after the current layout pass if one runs. */
fun RecyclerView.notifyAdapterChanged() {
    if (isComputingLayout) post { adapter?.notifyDataSetChanged() } else adapter?.notifyDataSetChanged()
}

/** The same, under the name the depot lists use. */
fun RecyclerView.refresh() = notifyAdapterChanged()
