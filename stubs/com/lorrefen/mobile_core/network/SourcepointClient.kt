// Stand-in for the consent SDK's HTTP client settings (the SDK is not served).
package com.lorrefen.mobile_core.network

import io.ktor.client.HttpClientConfig
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.ContentType
import io.ktor.http.contentType

/** Client-wide settings ([e]) and per-request defaults ([d]) of the consent SDK's HTTP client. */
object SourcepointClient {
    @JvmStatic fun e(config: HttpClientConfig<*>) {
        config.expectSuccess = true
    }

    @JvmStatic fun d(request: HttpRequestBuilder) {
        request.contentType(ContentType.Application.Json)
    }
}
