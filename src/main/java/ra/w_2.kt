package ra

import io.ktor.http.HttpStatusCode

/**
 * Ktor's HttpStatusCode under the short name the code uses: a the code, b its description. Two
 * statuses are equal when their codes are. c is 204 No Content, g 304 Not Modified and l every
 * status ktor knows, by code.
 */
class w_2(@JvmField val a: Int, @JvmField val b: String) {

    override fun equals(other: Any?): Boolean = other is w_2 && other.a == a

    override fun hashCode(): Int = a

    override fun toString(): String = "$a $b"

    companion object {
        private fun of(status: HttpStatusCode) = w_2(status.value, status.description)

        @JvmField
        val c: w_2 = of(HttpStatusCode.NoContent)

        @JvmField
        val g: w_2 = of(HttpStatusCode.NotModified)

        @JvmField
        val l: Map<Int, w_2> = HttpStatusCode.allStatusCodes.associate { it.value to of(it) }
    }
}
