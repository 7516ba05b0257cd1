package da

/** Ktor's timeout exceptions under the short names ErrorMapper checks. */
typealias l0_2 = io.ktor.client.plugins.HttpRequestTimeoutException
typealias p0_2 = io.ktor.client.network.sockets.SocketTimeoutException
