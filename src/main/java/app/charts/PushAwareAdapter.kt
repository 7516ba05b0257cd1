package app.charts

import app.instruments.ui.CommonViewAdapter
import app.instruments.ui.ListAdapterCallbacks
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import de.oblefen.net.push.RealtimePushManager

abstract class PushAwareAdapter(
    activity: FragmentActivity,
    fragmentLifeCycle: Lifecycle,
    recyclerView: RecyclerView
) : CommonViewAdapter(activity, fragmentLifeCycle, recyclerView), ListAdapterCallbacks {

    private var pushEnabled: Boolean = false

    /**
     * Resolved on first getRealtimePushManager call; setPushEnabled must run before then, or the
     * manager stays null.
     */
    private val realtimePushManager = lazy(LazyProvider(this, 0))

    final override fun getRealtimePushManager(): RealtimePushManager? {
        return realtimePushManager.value as RealtimePushManager?
    }

    override fun itemOffset() = 0
    override fun footerPosition() = -1
    override fun headerSpan() = 1

    override fun spanCount() = 6

    /** What a list hands its fragment below its rows, e.g. a tab row's click channel; none here. */
    open fun createFooterModel(): Any? {
        return null
    }

    /**
     * Only affects the push manager and cache if neither has been read yet.
     */
    override fun setPushEnabled(enable: Boolean) {
        pushEnabled = enable
    }
    /**
     * Like the manager, the cache is null for good if push was off at first access.
     */
    private val cache = lazy(LazyProvider(this, 1))
    final override fun getPushCache(): HashMap<*, *>? {
        return cache.value as HashMap<*, *>?
    }
    override fun isPushEnabled(): Boolean {
        return pushEnabled
    }

    /** A forced reload starts the list afresh: the rows of the previous load are dropped. */
    fun start() = clear()
}
