package ra

import io.ktor.http.takeFrom

/** Ktor's URL parsing under R8's short name: b(builder, url) fills the builder from the URL text. */
object C_2 {
    @JvmStatic
    fun b(builder: B_2, url: String): B_2 = builder.takeFrom(url)
}
