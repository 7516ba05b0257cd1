package headers

/** ktor's StringValues (names mapped to lists of values) under the name the header helpers use. */
typealias MapHolder = io.ktor.util.StringValues
