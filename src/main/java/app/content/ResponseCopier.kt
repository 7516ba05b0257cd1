package app.content

import io.ktor.utils.io.G_2

/** ktor's OutgoingContent.WriteChannelContent as the channel copy calls it: a body that writes itself into a channel. */
abstract class ResponseCopier : app.contentbase.ContentBase() {
    abstract suspend fun writeTo(channel: G_2)
}
