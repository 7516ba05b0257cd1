package va

/** ktor's OutgoingContent.ReadChannelContent (a body read from a channel) under R8's short name. */
typealias f_2 = io.ktor.http.content.OutgoingContent.ReadChannelContent
