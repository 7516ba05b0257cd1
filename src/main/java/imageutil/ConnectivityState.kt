/*
 * Tracks whether the device is online, creating its network observer once on demand and stopping
 * it once. Both calls lock the instance, so a shutdown before registration keeps any observer from
 * being made.
 */
package imageutil

import imageloader.ImageLoaderCore
import imagenetwork.ConnectivityObserver
import java.lang.ref.WeakReference

/** Coil's SystemCallbacks: whether the device is online, registered with a network observer on first use. */
class ConnectivityState(imageLoader: ImageLoaderCore, private val observerFactory: () -> ConnectivityObserver?) {
    @JvmField
    val imageLoaderRef = WeakReference(imageLoader)

    @JvmField
    var isOnline = true

    private var observer: ConnectivityObserver? = null
    private var shutdown = false

    @Synchronized
    fun registerNetworkObserver() {
        if (observer == null && !shutdown) {
            observer = observerFactory()
            // Without an observer, the device counts as online.
            isOnline = observer?.hasInternetConnection() ?: true
        }
    }

    @Synchronized
    fun shutdown() {
        if (shutdown) return
        shutdown = true
        observer?.shutdown()
    }
}
