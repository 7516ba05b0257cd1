package ra

/** ktor's Headers under R8's short name. */
typealias p_2 = io.ktor.http.Headers
