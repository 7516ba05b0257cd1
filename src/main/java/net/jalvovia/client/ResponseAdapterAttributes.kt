/*
 * Declares the attribute key that stores a ResponseAdapter, plus two HttpRequestBuilder
 * extensions: one runs a block against the builder's headers, and the other loads a URL string
 * into the builder's url.
 */
package net.jalvovia.client

import io.ktor.http.HeadersBuilder
import io.ktor.http.takeFrom
import io.ktor.util.AttributeKey
import io.ktor.util.reflect.TypeInfo
import kotlin.reflect.typeOf

val ResponseAdapterAttributeKey: AttributeKey<ResponseAdapter> = AttributeKey(
    "ResponseAdapterAttributeKey",
    TypeInfo(
        ResponseAdapter::class,
        // falls back to no KType when it cannot be resolved
        try {
            // The key's type information falls back to no KType when typeOf fails.
            typeOf<ResponseAdapter>()
        } catch (e: Throwable) {
            null
        }
    )
)

fun HttpRequestBuilder.applyConfig(block: HeadersBuilder.() -> Unit) {
    // The block runs with the headers builder as receiver, so it changes them in place.
    block(headers)
}

fun HttpRequestBuilder.setUrlString(urlString: String) {
    // The string is parsed into the existing url builder, overwriting the parts it contains.
    url.takeFrom(urlString)
}
