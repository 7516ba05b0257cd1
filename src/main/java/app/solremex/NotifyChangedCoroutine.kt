package app.solremex

import Cb.j_2

import androidx.recyclerview.widget.L_2
import androidx.recyclerview.widget.RecyclerView

import coroutine.dispatch.C_2
import coroutine.dispatch.E_2

import wb.y_2

/**
 * (3, -1) notifies item 3 only; (3, 5) notifies items 3 through 7; (-1, -1) refreshes the whole
 * list.
 */
class NotifyChangedCoroutine(
    @JvmField val recyclerView: RecyclerView,
    @JvmField val positionStart: Int,
    @JvmField val itemCount: Int,
    completion: Ab.d_2?
) : j_2(2, completion), Kb.c_2 {

    @JvmField
    var label: Int = 0

    override fun create(value: Any?, completion: Ab.d_2?): Ab.d_2 {
        return NotifyChangedCoroutine(recyclerView, positionStart, itemCount, completion)
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        return (create(value as C_2?, completion as Ab.d_2?) as NotifyChangedCoroutine).invokeSuspend(y_2.a)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val label = this.label
        if (label == 0) {
            com.bumptech.glide.d_2.y(result)
        } else if (label != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        try {
            if (label == 0) {
                // Layout stays suppressed from here until the adapter has been notified.
                recyclerView.suppressLayout(true)
                if (recyclerView.getScrollState() != 0) {
                    recyclerView.q0()
                }
            } else {
                com.bumptech.glide.d_2.y(result)
            }
            // Wait until the list is idle before notifying the adapter
            while (recyclerView.R() || recyclerView.getScrollState() != 0) {
                // Label 1 makes a resumed run skip the setup above and go straight back to
                // polling.
                this.label = 1
                val delayResult = E_2.j(50L, this)
                if (delayResult === Bb.a_2.COROUTINE_SUSPENDED) {
                    return Bb.a_2.COROUTINE_SUSPENDED // Exit coroutine, do not block
                }
            }
        } catch (e: Exception) {
            // Errors while waiting are logged, and no notification is sent.
            Lf.c_2.a.f(e)
            return y_2.a // Exit coroutine on error
        }

        try {
            if (positionStart > -1 && itemCount == -1) {
                val adapter: L_2? = recyclerView.getAdapter()
                if (adapter != null) {
                    adapter.notifyItemChanged(positionStart)
                }
            } else if (positionStart != -1 && itemCount != -1) {
                val adapter: L_2? = recyclerView.getAdapter()
                if (adapter != null) {
                    adapter.notifyItemRangeChanged(positionStart, itemCount)
                }
            } else {
                val adapter: L_2? = recyclerView.getAdapter()
                if (adapter != null) {
                    adapter.notifyDataSetChanged()
                }
            }
            // Runs even when there is no adapter, so suppression is always released after the
            // notify step.
            recyclerView.suppressLayout(false)
        } catch (e: Exception) {
            Lf.c_2.a.f(e)
        }

        return y_2.a
    }
}
