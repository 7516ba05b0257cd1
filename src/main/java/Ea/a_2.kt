package Ea

/** Ktor's GMTDate factory under its short name: a(timestamp) is that time, or now for null. */
object a_2 {
    @JvmStatic
    fun a(timestamp: Long?): d_2 = io.ktor.util.date.GMTDate(timestamp)
}
