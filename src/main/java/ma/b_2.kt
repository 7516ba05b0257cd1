package ma

import io.ktor.http.HttpMethod

/** ktor's HttpRequest as the saved call reads it, under its short name: U() the method. */
interface b_2 {
    fun U(): HttpMethod
}
