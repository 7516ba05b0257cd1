/*
 * A base view holder for a list that scrolls itself. startAutoScroll launches AutoScrollJob on the
 * main dispatcher. onTouch cancels the job when a finger goes down or moves, and restarts it when
 * the touch ends or is cancelled. recyclerView and llm are lateinit, so reading them through the
 * require methods before they are set throws.
 */
package app.ads.list

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.F_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.TrackedSecureFragment
import app.tracking.TrackingParams
import de.oblefen.net.util.FinnetLinearLayoutManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class TouchScrollViewHolder(
    val config: TrackedSecureFragment,
    val tracker: TrackingParams,
    view: View
) : RecyclerView.ViewHolder(view), View.OnTouchListener {
    var lastPosition: Int = -1
    @JvmField
    var scrollPosition: Int = 0
    @JvmField
    var scrollJob: Job? = null
    val dispatcher = Dispatchers.Main
    lateinit var recyclerView: RecyclerView
    lateinit var llm: FinnetLinearLayoutManager
    val cache: F_2 = F_2(0)
    fun requireLayoutManager(): LinearLayoutManager {
        return llm
    }

    fun requireRecyclerView(): RecyclerView {
        return recyclerView
    }

    fun startAutoScroll() {
        val adapter = this.requireRecyclerView().adapter
        // With no adapter there is no item count to scroll through, so no job starts.
        if (adapter == null) return
        // A new job starts only if none is active, so repeated ACTION_UP events do not stack jobs.
        if (scrollJob?.isActive != true) {
            // Each start creates a fresh scope, so cancelling scrollJob is the only way this job
            // is stopped.
            val scope = CoroutineScope(dispatcher)
            scrollJob = scope.launch {
                AutoScrollJob(this@TouchScrollViewHolder, adapter).run(this)
            }
        }
    }

    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        if (view == null || event == null) {
            return false
        } else {
            when (event.action) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                    scrollJob?.cancel()
                    scrollJob = null
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    startAutoScroll()
                }
            }
        }
        // Returns false so the event is not consumed and the view's own touch handling, including
        // manual scrolling, still runs.
        return false
    }
}
