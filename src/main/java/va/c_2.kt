package va

/** ktor's OutgoingContent.WriteChannelContent (a body written to a channel) under R8's short name. */
typealias c_2 = io.ktor.http.content.OutgoingContent.WriteChannelContent
