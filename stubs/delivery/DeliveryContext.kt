// Stand-in for Google's datatransport runtime (not served here): nothing is uploaded.
package delivery

import priorities.DeliveryPriority

/** The backend and priority of an upload. */
class DeliveryContext(val backend: String, val priority: DeliveryPriority) {
    fun withPriority(priority: DeliveryPriority): DeliveryContext = DeliveryContext(backend, priority)
}
