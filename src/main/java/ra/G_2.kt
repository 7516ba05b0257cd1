package ra

/** ktor's Url under R8's short name. */
typealias G_2 = io.ktor.http.Url
