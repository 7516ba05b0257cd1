package pa

/** ktor's OutgoingContent.NoContent (a request without body) under R8's short name. */
typealias b_2 = io.ktor.http.content.OutgoingContent.NoContent
