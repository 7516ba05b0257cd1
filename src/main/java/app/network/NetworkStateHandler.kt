/*
 * Enum constants serve as small stateless callbacks for a network monitor, as a mapping function,
 * a consumer, or both. Through apply, a constant extracts one field of a NetworkState. Through
 * accept, a constant logs a start or state message, or reports a throwable, under the
 * "NetworkMonitor" tag.
 */
package app.network

import app.core.ErrorReporter
import app.util.Logger2

enum class NetworkStateHandler : Qa.c_2<NetworkState, Any>, Qa.b_2<Any> {
    ONLINE_SELECTOR,
    START_LOGGER,
    STATE_LOGGER,
    TYPE_SELECTOR,
    ERROR_LOGGER;

    @Throws(Throwable::class)
    override fun apply(networkState: NetworkState): Any {
        val value: Any
        // Only ONLINE_SELECTOR yields the Boolean flag; every other constant, including the
        // loggers, yields networkType.
        when (this) {
            ONLINE_SELECTOR -> value = networkState.isOnline
            else -> value = networkState.networkType
        }
        return value
    }

    override fun accept(value: Any) {
        // Every constant other than START_LOGGER and STATE_LOGGER, including the selectors, treats
        // value as a Throwable and reports it.
        when (this) {
            START_LOGGER -> Logger2.tag("NetworkMonitor").verbose("Starting network state monitor.")
            STATE_LOGGER -> Logger2.tag("NetworkMonitor").verbose("New network state: %s", value)
            else -> ErrorReporter.logError(Logger2.tag("NetworkMonitor"), value as Throwable, "Network state updated failed.")
        }
    }

}
