package app.util

import androidx.recyclerview.widget.RecyclerView

/** Change notifications for a list's adapter, in the static form the merged callbacks call. */
object RecyclerExtensions {
    /** [itemCount] rows were inserted at [positionStart]. */
    @JvmStatic
    fun notifyRangeInserted(recyclerView: RecyclerView, positionStart: Int, itemCount: Int) {
        recyclerView.adapter?.notifyItemRangeInserted(positionStart, itemCount)
    }

    /** [itemCount] rows from [positionStart] changed and are bound again. */
    @JvmStatic
    fun refresh(recyclerView: RecyclerView, positionStart: Int, itemCount: Int) {
        recyclerView.adapter?.notifyItemRangeChanged(positionStart, itemCount)
    }
}
