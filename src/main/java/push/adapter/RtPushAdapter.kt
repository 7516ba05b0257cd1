/*
 * Adds real-time push on top of delegation while push is enabled on the presenter. On attach, each
 * RealtimePushViewHolder is registered with the presenter and starts push. On detach it is
 * unregistered and stops push.
 */
package push.adapter

import androidx.recyclerview.widget.RecyclerView
import app.ads.list.RealtimePushViewHolder
import app.charts.BaseInstrumentAdapter
import app.instruments.ui.registerHolder
import app.instruments.ui.unregisterHolder

abstract class RtPushAdapter : DelegatingPushAdapter() {
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // The presenter must be a BaseInstrumentAdapter; any other presenter makes this cast throw
        // on every attach.
        if ((getPresenter() as BaseInstrumentAdapter).isPushEnabled() &&
            holder is RealtimePushViewHolder
        ) {
            getPresenter().registerHolder(holder)
            holder.attachRtPush()
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if ((getPresenter() as BaseInstrumentAdapter).isPushEnabled() &&
            holder is RealtimePushViewHolder
        ) {
            // Mirrors the attach step in the same order: unregister first, then stop the holder's
            // push.
            getPresenter().unregisterHolder(holder)
            holder.detachRtPush()
        }
    }
}
