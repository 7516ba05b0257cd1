package app.charts

import de.oblefen.net.push.RealtimePushManager
import org.koin.core.context.GlobalContext

/**
 * Initializer for the lazy values of [PushAwareAdapter]: [type] 0 yields the
 * [RealtimePushManager], any other type the cache map; both only while push is enabled.
 */
class LazyProvider(private val pushAwareAdapter: PushAwareAdapter, private val type: Int) : () -> Any? {

    /**
     * Each lazy calls this once, so the push flag is read only at first access and that result is
     * kept.
     */
    override fun invoke(): Any? {
        return when (type) {
            0 -> if (pushAwareAdapter.isPushEnabled()) GlobalContext.get().get<RealtimePushManager>() else null
            else -> {
                return if (pushAwareAdapter.isPushEnabled()) HashMap<Any, Any>() else null
            }
        }
    }
}
