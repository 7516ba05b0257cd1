package Ea

import io.ktor.util.date.GMTDate

/** Ktor's GMTDate factory: a(null) is now, a(millis) that instant. */
object a_2 {
    @JvmStatic
    fun a(timestamp: Long?): GMTDate = GMTDate(timestamp)
}
