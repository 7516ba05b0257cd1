package app.ui3

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.navigation.InstanceFactory
import calrolin.ExchangeRateCalrolinFragment
import com.bumptech.glide.c_2
import push.adapter.RtPushAdapter
import ui.lowhigh.LowHighHeaderAdapter

/**
 * Holder whose [LowHighHeaderAdapter] presenter is created lazily on first access.
 *
 * @param fragmentManager Passed on to the presenter factory.
 * @param fragment Passed on to the presenter factory.
 * @param layoutOwner Passed on to the presenter factory.
 * @param recyclerView The RecyclerView the presenter is created for.
 */
class PresenterHolder(
    fragmentManager: FragmentActivity,
    fragment: ExchangeRateCalrolinFragment,
    layoutOwner: Lifecycle,
    recyclerView: RecyclerView
) : RtPushAdapter() {
    /**
     * The factory gets the four constructor arguments plus the selector 15. getPresenter casts the
     * value to LowHighHeaderAdapter, so this selector must yield that type, otherwise every access
     * throws ClassCastException.
     */
    val presenterLazy = c_2.E(InstanceFactory(fragmentManager, fragment, layoutOwner, recyclerView, 15))

    /**
     * Returns the presenter, creating it on first access.
     *
     * @return LowHighHeaderAdapter The presenter
     */
    override fun getPresenter(): LowHighHeaderAdapter = presenterLazy.value as LowHighHeaderAdapter
}
