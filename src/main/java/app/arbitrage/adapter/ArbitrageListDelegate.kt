/*
 * Adapter whose presenter is created lazily from the activity, view-type source, lifecycle and
 * recycler view; getPresenter hands it out as a ViewTypeAdapter.
 */
package app.arbitrage.adapter

import adapter.ViewTypeAdapter
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.navigation.InstanceFactory
import zentera.ViewTypeSource
import push.adapter.RtPushAdapter

class ArbitrageListDelegate (
    fragmentManager: FragmentActivity?,
    viewTypeSource: ViewTypeSource?,
    owner: Lifecycle?,
    recyclerView: RecyclerView
) : RtPushAdapter() {

    /**
     * The factory runs only on the first read of value, so every getPresenter call after the first
     * returns that same presenter.
     */
    private val presenterLazy = lazy(InstanceFactory(fragmentManager,
        viewTypeSource, owner, recyclerView, 11)
    )

    override fun getPresenter(): ViewTypeAdapter {
        return presenterLazy.value as ViewTypeAdapter
    }
}
