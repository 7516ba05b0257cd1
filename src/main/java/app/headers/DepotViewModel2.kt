package app.headers

/** ktor's CaseInsensitiveMap of header values under the name the code uses. */
typealias DepotViewModel2 = io.ktor.util.CaseInsensitiveMap<MutableList<String>>
