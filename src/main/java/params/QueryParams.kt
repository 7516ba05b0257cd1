package params

/** Ktor's Parameters. */
typealias QueryParams = io.ktor.http.Parameters
