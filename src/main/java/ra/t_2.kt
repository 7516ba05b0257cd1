package ra

import io.ktor.http.HeadersBuilder

/** Ktor's HttpMessageBuilder under R8's short name: a() is the message's headers. */
interface t_2 {
    fun a(): HeadersBuilder
}
