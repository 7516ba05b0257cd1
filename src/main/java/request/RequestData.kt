package request

/** Ktor's request data. */
typealias RequestData = io.ktor.client.request.HttpRequestData
