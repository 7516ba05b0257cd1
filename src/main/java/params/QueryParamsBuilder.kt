package params

/** Ktor's ParametersBuilder. */
typealias QueryParamsBuilder = io.ktor.http.ParametersBuilder
