/*
 * Notifies a RecyclerView's adapter only once layout and scrolling have stopped, and keeps layout
 * suppressed while it waits.
 */
package app.solremex

import androidx.recyclerview.widget.RecyclerView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import timber.log.Timber

class NotifyChangedCoroutine(
    @JvmField val recyclerView: RecyclerView,
    @JvmField val positionStart: Int,
    @JvmField val itemCount: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            recyclerView.suppressLayout(true)
            // Scroll state 0 is SCROLL_STATE_IDLE; stopping an active scroll shortens the wait.
            if (recyclerView.scrollState != 0) {
                recyclerView.stopScroll()
            }
            // Wait until the list is idle before notifying the adapter
            while (recyclerView.isComputingLayout || recyclerView.scrollState != 0) {
                // Polls every 50 ms. Cancellation during delay is caught below as well, where it
                // is logged and layout is enabled again.
                delay(50L)
            }
        } catch (e: Exception) {
            Timber.e(e)
            recyclerView.suppressLayout(false)
            return
        }

        try {
            val adapter = recyclerView.adapter
            // (3, -1) changes item 3, (3, 2) changes items 3 and 4, and a start of -1 refreshes
            // everything.
            if (positionStart > -1 && itemCount == -1) {
                adapter?.notifyItemChanged(positionStart)
            } else if (positionStart != -1 && itemCount != -1) {
                adapter?.notifyItemRangeChanged(positionStart, itemCount)
            } else {
                adapter?.notifyDataSetChanged()
            }
            recyclerView.suppressLayout(false)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
