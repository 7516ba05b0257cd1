package va

/** ktor's OutgoingContent.ByteArrayContent (a body held as bytes) under R8's short name. */
typealias e_2 = io.ktor.http.content.OutgoingContent.ByteArrayContent
