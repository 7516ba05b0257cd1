package rest

/** Told the result of a REST call, or its failure. */
interface RestCallback {
    fun onResponse(call: RestCall, response: Any?)

    fun onFailure(call: RestCall, t: Throwable)
}
