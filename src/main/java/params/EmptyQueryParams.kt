package params

/** Ktor's empty Parameters. */
val EmptyQueryParams: QueryParams = io.ktor.http.Parameters.Empty
