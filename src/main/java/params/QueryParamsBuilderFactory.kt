package params

/** A ParametersBuilder with room for [size] names. */
fun QueryParamsBuilder(size: Int): QueryParamsBuilder = io.ktor.http.ParametersBuilder(size)
