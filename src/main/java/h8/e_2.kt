package h8

import io.ktor.http.URLBuilder
import io.ktor.http.takeFrom

/** Ktor's URL helpers under R8's short name: M(target, source) copies source's parts into target. */
object e_2 {
    @JvmStatic
    fun M(target: URLBuilder, source: URLBuilder): URLBuilder = target.takeFrom(source)
}
