/*
 * Base adapter that forwards item count, view types, holder creation and binding to the adapter
 * returned by getPresenter. It calls the presenter's public createViewHolder and bindViewHolder,
 * so RecyclerView.Adapter's own bookkeeping around those steps also runs on the presenter.
 */
package push.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ads.list.AdHolderAdapter
import app.charts.PushAwareAdapter

abstract class DelegatingPushAdapter : AdHolderAdapter() {

    /**
     * Called on every callback, so it must return the same instance each time; the subclasses
     * cache it in a lazy.
     */
    abstract fun getPresenter(): PushAwareAdapter

    override fun getItemViewType(position: Int): Int {
        return getPresenter().getItemViewType(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return getPresenter().createViewHolder(parent, viewType)
    }

    override fun getItemCount(): Int {
        return getPresenter().itemCount
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        getPresenter().bindViewHolder(holder, position)
    }


}
