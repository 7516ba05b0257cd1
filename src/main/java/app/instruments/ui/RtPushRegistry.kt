/*
 * Extension functions that keep realtime-push view holders keyed by push identifier. One set works
 * on PushHolderRegistry and is gated by active; the other works on ListAdapterCallbacks and is
 * gated by isPushEnabled(). Holders are held through WeakReference, and attach or detach calls
 * skip any entry whose holder has been collected. resetPushState detaches every live holder,
 * empties the map and resets the push manager.
 */
package app.instruments.ui

import app.ads.list.RealtimePushViewHolder

import java.lang.ref.WeakReference

fun PushHolderRegistry.attachAllHolders() {
    if(!this.active) return
    holderMap?.values?.forEach { ref ->
        ref.get()?.attachRtPush()
    }
}

fun PushHolderRegistry.unregisterHolder(holder: RealtimePushViewHolder) {
    if(!this.active) return
    holderMap?.remove(holder.quoteInfo?.pushIdentifier())
}

fun PushHolderRegistry.registerHolder(holder: RealtimePushViewHolder) {
    if(!this.active) return
    holderMap?.let { map ->
        holder.quoteInfo?.pushIdentifier()?.let {
            // Only one holder is kept per identifier, so a later holder with the same id replaces
            // the earlier one; holders without quoteInfo or identifier are not stored.
            map[it] = WeakReference(holder)
        }
    }
}

fun PushHolderRegistry.resetPushState(paused: Boolean) {
    // Called with false on an active registry, this detaches all live holders, clears the map and
    // resets the manager; called with true, it changes only the paused flag.
    if (!paused && this.active) {
        holderMap?.forEach { (_, weakRef) ->
            weakRef.get()?.detachRtPush()
        }
        holderMap?.clear()
        realtimePushManager?.reset()
    }
    // The flag is stored even when the registry is inactive.
    this.paused = paused
}

/** The same registration for a list adapter whose push cache holds its rows (see PushAwareAdapter). */
@Suppress("UNCHECKED_CAST")
fun ListAdapterCallbacks.unregisterHolder(holder: RealtimePushViewHolder) {
    // getPushCache() must return a HashMap or null, otherwise the cast throws ClassCastException.
    if (!isPushEnabled()) return
    (getPushCache() as HashMap<Any?, Any?>?)?.remove(holder.quoteInfo?.pushIdentifier())
}

@Suppress("UNCHECKED_CAST")
fun ListAdapterCallbacks.registerHolder(holder: RealtimePushViewHolder) {
    if (!isPushEnabled()) return
    (getPushCache() as HashMap<Any?, Any?>?)?.let { map ->
        holder.quoteInfo?.pushIdentifier()?.let {
            map[it] = WeakReference(holder)
        }
    }
}

@Suppress("UNCHECKED_CAST")
fun ListAdapterCallbacks.attachAllHolders() {
    if (!isPushEnabled()) return
    (getPushCache() as HashMap<Any?, WeakReference<RealtimePushViewHolder>>?)?.values?.forEach { it.get()?.attachRtPush() }
}

@Suppress("UNCHECKED_CAST")
fun ListAdapterCallbacks.resetPushState(paused: Boolean) {
    // Unlike the registry form, a paused call does nothing and no paused flag is kept; the manager
    // reset at the end runs even when the cache is null.
    if (paused || !isPushEnabled()) return
    (getPushCache() as HashMap<Any?, WeakReference<RealtimePushViewHolder>>?)?.let { map ->
        map.values.forEach { it.get()?.detachRtPush() }
        map.clear()
    }
    getRealtimePushManager()?.reset()
}
