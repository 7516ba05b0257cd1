package app.news.ui

import androidx.recyclerview.widget.RecyclerView
import app.ads.list.TouchScrollViewHolder

/**
 * Reports the slider screen once another item has come fully into view after a scroll (by the
 * user or the auto scroll), remembering it in the holder's lastPosition.
 */
class SliderScrollListener(private val holder: TouchScrollViewHolder) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return
        val position = holder.requireLayoutManager().findFirstCompletelyVisibleItemPosition()
        if (position != RecyclerView.NO_POSITION && position != holder.lastPosition) {
            holder.lastPosition = position
            holder.config.trackScreen(holder.tracker)
        }
    }
}
