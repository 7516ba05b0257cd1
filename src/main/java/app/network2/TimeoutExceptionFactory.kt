package app.network2

import io.ktor.client.network.sockets.ConnectTimeoutException
import net.jalvovia.client.HttpRequestData

/** The connect-timeout failure of a request (ktor's ConnectTimeoutException for the request). */
object TimeoutExceptionFactory {
    @JvmStatic
    fun create(request: HttpRequestData, cause: Throwable?): Throwable =
        ConnectTimeoutException("Connect timeout has expired [url=${request.url}, connect_timeout=unknown ms]", cause)
}
