package views

import androidx.recyclerview.widget.RecyclerView
import app.solremex.NotifyChangedCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Notifies the list's adapter once the list is idle (see NotifyChangedCoroutine): itemCount -1
 * notifies the one item, otherwise itemCount items from position.
 */
fun RecyclerView.notifyItemChanged(position: Int, itemCount: Int = -1) {
    CoroutineScope(Dispatchers.Main).launch(block = NotifyChangedCoroutine(this, position, itemCount))
}

/** Refreshes the whole list once it is idle. */
fun notifyDataSetChanged(recyclerView: RecyclerView) {
    CoroutineScope(Dispatchers.Main).launch(block = NotifyChangedCoroutine(recyclerView, -1, -1))
}
