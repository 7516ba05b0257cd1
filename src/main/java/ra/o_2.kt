package ra

/** Ktor's HeadersBuilder under R8's short name. */
typealias o_2 = io.ktor.http.HeadersBuilder
