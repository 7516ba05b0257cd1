/*
 * Builds an HTTP request in place from a url builder, headers, method, body, an execution Job and
 * an attribute store. takeFrom copies another builder's state into this one, and
 * takeFromWithExecutionContext also adopts that builder's Job before copying.
 */
package net.jalvovia.client

import Ba.i_2
import app.content.EmptyContent
import io.ktor.http.HeadersBuilder
import io.ktor.http.URLBuilder
import io.ktor.http.takeFrom
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import io.ktor.util.AttributeKey
import io.ktor.util.appendAll
import io.ktor.util.reflect.TypeInfo
import ra.t_2
import ra.u_2

class HttpRequestBuilder : t_2 {

    val url = URLBuilder()
    val headers = HeadersBuilder(0)
    var method: u_2 = u_2.b

    /**
     * A new builder starts with an empty body.
     */
    var body: Any = EmptyContent.INSTANCE

    /**
     * Each builder gets its own SupervisorJob unless takeFromWithExecutionContext replaces it.
     */
    var executionContext: Job = SupervisorJob()

    val attributes: i_2 = i_2()

    override fun a(): HeadersBuilder {
        return headers
    }

    fun setBodyType(bodyType: TypeInfo?) {
        // A null type removes the key rather than storing null.
        if (bodyType != null) {
            attributes.f(BodyTypeAttributeKey, bodyType)
        } else {
            attributes.d().remove(BodyTypeAttributeKey)
        }
    }

    fun takeFrom(builder: HttpRequestBuilder) {
        method = builder.method
        body = builder.body
        setBodyType(builder.attributes.e(BodyTypeAttributeKey) as TypeInfo?)
        url.takeFrom(builder.url)
        // re-assigned after copying the url
        url.encodedPathSegments = url.encodedPathSegments
        // Headers are appended, so headers already set on this builder are kept.
        headers.appendAll(builder.headers)

        // copies every attribute of the other builder
        builder.attributes.d().keys.toList().forEach {
            @Suppress("UNCHECKED_CAST")
            attributes.f(it as AttributeKey<Any>, builder.attributes.c(it))
        }
    }

    fun takeFromWithExecutionContext(builder: HttpRequestBuilder) {
        // Both builders then hold the same Job instance.
        executionContext = builder.executionContext
        takeFrom(builder)
    }
}
