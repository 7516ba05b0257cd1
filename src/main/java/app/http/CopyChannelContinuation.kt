/*
 * Casts the content to a ResponseCopier and writes it into the scope's a.
 */
package app.http

import app.content.ContentBase
import app.content.ResponseCopier
import io.ktor.utils.io.W_2

internal suspend fun ContentBase.copyChannelContinuation(scope: W_2) {
    (this as ResponseCopier).writeTo(scope.a)
}
