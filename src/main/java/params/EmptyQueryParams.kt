package params

/** Ktor's empty Parameters. */
typealias EmptyQueryParams = io.ktor.http.EmptyParameters
