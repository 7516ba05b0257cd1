package app.instruments.ui

import app.ads.list.RealtimePushViewHolder
import de.oblefen.net.push.RealtimePushManager
import java.lang.ref.WeakReference

/**
 * A list adapter that keeps its visible realtime rows by push identifier, so pushes reach them
 * (see RtPushRegistry): active while realtime is on, paused while its screen is.
 */
interface PushHolderRegistry {
    val active: Boolean
    val holderMap: HashMap<Any?, WeakReference<RealtimePushViewHolder>>?
    val realtimePushManager: RealtimePushManager?
    var paused: Boolean
}
