package va

/** ktor's OutgoingContent (a request body) under R8's short name. */
typealias g_2 = io.ktor.http.content.OutgoingContent
