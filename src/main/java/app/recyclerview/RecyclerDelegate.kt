/*
 * Push adapter whose presenter is a ViewTypeAdapter built from the constructor's activity,
 * fragment, lifecycle and recycler view. It is built lazily on the first getPresenter call and the
 * same instance is returned on every call.
 */
package app.recyclerview

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.adapter3.ViewTypeAdapter
import app.viewmodel.ExchangeRateCalrolinFragment
import push.adapter.RtPushAdapter

class RecyclerDelegate(
        activity: FragmentActivity,
        fragment: ExchangeRateCalrolinFragment,
        lifecycleOwner: Lifecycle,
        recyclerView: RecyclerView
) : RtPushAdapter() {

    private val adapter by lazy {
        ViewTypeAdapter(activity, fragment, lifecycleOwner, recyclerView)
    }

    override fun getPresenter(): ViewTypeAdapter = adapter
}
