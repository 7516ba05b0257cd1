package lists

import app.ads.list.RealtimePushViewHolder
import app.instruments.ui.PushHolderRegistry
import java.lang.ref.WeakReference
import de.oblefen.net.push.RealtimePushManager

/**
 * What an overview adapter offers for realtime quotes: the push manager (null while realtime is
 * off), the switch, the rows registered for pushes and the reset of the shared tabs holder.
 */
interface RealtimePushSupport : PushHolderRegistry {
    override val realtimePushManager: RealtimePushManager?
    fun setRealtimeEnabled(enabled: Boolean)
    fun getRealtimeItems(): HashMap<Any?, WeakReference<RealtimePushViewHolder>>?
    fun isRealtimeEnabled(): Boolean
    fun restoreRecycling()
}
