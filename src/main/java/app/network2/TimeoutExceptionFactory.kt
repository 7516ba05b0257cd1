package app.network2

import io.ktor.client.network.sockets.SocketTimeoutException
import net.jalvovia.client.HttpRequestData

/** ktor's SocketTimeoutException for a request whose socket read timed out. */
object TimeoutExceptionFactory {
    @JvmStatic
    fun create(request: HttpRequestData, cause: Throwable?): SocketTimeoutException =
        SocketTimeoutException(
            "Socket timeout has expired [url=${request.url}, socket_timeout=${request.getCapability() ?: "unknown"}] ms",
            cause,
        )
}
