package net.jalvovia.client

import Ab.i_2
import io.ktor.util.date.GMTDate
import ra.n_2
import ra.v_2
import ra.w_2

class HttpResponseData(
    val status: w_2,
    val requestTime: GMTDate,
    val headers: n_2,
    val version: v_2,
    val body: Any,
    val callContext: i_2
) {

    val responseTime: GMTDate = GMTDate(null)

    /**
     * The text includes only the status, leaving headers and body out.
     */
    override fun toString(): String = "HttpResponseData=(statusCode=$status)"
}
