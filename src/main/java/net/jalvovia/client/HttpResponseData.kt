/*
 * Holds a received response: its status, request time, headers, protocol version, body and the
 * coroutine context of the call.
 */
package net.jalvovia.client

import kotlin.coroutines.CoroutineContext
import io.ktor.http.HttpProtocolVersion
import io.ktor.http.HttpStatusCode
import io.ktor.util.date.GMTDate
import ra.n_2

class HttpResponseData(
    val status: HttpStatusCode,
    val requestTime: GMTDate,
    val headers: n_2,
    val version: HttpProtocolVersion,
    val body: Any,
    val callContext: CoroutineContext
) {

    /**
     * GMTDate(null) takes the current time, so this records when the object was constructed.
     */
    val responseTime: GMTDate = GMTDate(null)

    override fun toString(): String = "HttpResponseData=(statusCode=$status)"
}
