package rest

import http.HttpResponse

/** A REST call that parses its HTTP response into the result. */
interface RestCall {
    fun parseResponse(response: HttpResponse): Any?
}
