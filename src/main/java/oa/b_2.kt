package oa

import app.network.call.ResponseBodyReader
import io.ktor.http.HttpProtocolVersion
import io.ktor.http.HttpStatusCode
import io.ktor.util.date.GMTDate
import io.ktor.utils.io.ByteReadChannel

/**
 * ktor's HttpResponse under its short names: a() headers, b() the call, c() the body channel,
 * d() request and e() response time, f() status, g() the call's coroutine context, h() protocol version.
 */
interface b_2 {
    fun a(): ra.n_2
    fun b(): ResponseBodyReader
    fun c(): ByteReadChannel
    fun d(): GMTDate
    fun e(): GMTDate
    fun f(): HttpStatusCode
    fun g(): kotlin.coroutines.CoroutineContext
    fun h(): HttpProtocolVersion
}
