package app.ui2

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.derivative.detail.DerivativeCalrolinFragment
import app.navigation.InstanceFactory
import ui.arbitrage.ArbitrageAdapter
import com.bumptech.glide.c_2
import push.adapter.RtPushAdapter

/**
 * An adapter whose presenter is made on the first getPresenter call from an InstanceFactory
 * holding the activity, fragment, lifecycle and RecyclerView. Later calls return the same
 * instance.
 */
class LazyPresenterHolder(
    fragmentHost: FragmentActivity,
    fragment: DerivativeCalrolinFragment,
    lifecycleOwner: Lifecycle,
    recyclerView: RecyclerView,
) : RtPushAdapter() {
    val lazyPresenter: Lazy<*> =
        c_2.E(InstanceFactory(fragmentHost, fragment, lifecycleOwner, recyclerView, 1))

    /**
     * Throws ClassCastException if the factory produces anything other than an ArbitrageAdapter.
     */
    override fun getPresenter(): ArbitrageAdapter = lazyPresenter.value as ArbitrageAdapter
}
