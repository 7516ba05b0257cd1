/*
 * Reports whether the device is online and can be stopped.
 */
package imagenetwork

/** Coil's NetworkObserver. */
interface ConnectivityObserver {
    fun hasInternetConnection(): Boolean

    fun shutdown()
}
