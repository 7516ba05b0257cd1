/*
 * Builds a Ktor HttpClient on the OkHttp engine, with no extra configuration.
 */
package com.lorrefen.mobile_core.network

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp

class PlatformHttpClient {
    companion object {
        fun create(): HttpClient {
            return HttpClient(OkHttp)
        }
    }
}
