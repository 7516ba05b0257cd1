package app.ads.list

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.V0
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Advances the list every 4000 ms until the scope is cancelled, wrapping back to the start after
 * the last item.
 */
internal class AutoScrollJob(
    private val holder: TouchScrollViewHolder,
    private val adapter: RecyclerView.Adapter<*>
) {
    suspend fun run(scope: CoroutineScope) {
        if (!scope.isActive) return
        // The first step also waits, so the list stays still for 4 seconds after starting.
        delay(4000)

        while (true) {
            // Get the last completely visible item position
            val lastVisibleItemPosition =
                holder.requireLayoutManager().V0(holder.requireLayoutManager().childCount - 1, -1, true, false)?.let { holder.requireLayoutManager().getPosition(it) }
                    ?: -1

            // Next position is the item after the last completely visible one
            var newScrollPosition = if (lastVisibleItemPosition < 1) {
                1 // Start at second item if we're at the top
            } else {
                val lastVisibleView = holder.requireLayoutManager().V0(
                    holder.requireLayoutManager().childCount - 1, -1,
                    true, false
                )
                val lastVisiblePosition = lastVisibleView?.let { holder.requireLayoutManager().getPosition(it) } ?: -1
                lastVisiblePosition + 1
            }

            // Update the holder's scroll position
            holder.scrollPosition = newScrollPosition

            // If we've reached the end, scroll to the top
            if (holder.scrollPosition >= adapter.itemCount) {
                // With 5 items and item 4 last fully visible, the next position is 5, which equals
                // itemCount and wraps to 0.
                holder.scrollPosition = 0
                holder.requireLayoutManager().smoothScrollToPosition(holder.requireRecyclerView(), RecyclerView.State(), holder.scrollPosition)
            } else {
                // The post-increment passes the current position. The next pass recomputes
                // scrollPosition from the layout anyway.
                holder.requireLayoutManager().smoothScrollToPosition(holder.requireRecyclerView(), RecyclerView.State(), holder.scrollPosition++)
            }

            // Checked before each wait so a cancelled scope stops the loop.
            if (!scope.isActive) return
            delay(4000)
        }
    }
}
