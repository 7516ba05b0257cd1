package io.ktor.utils.io

/** The token a channel was closed with: its cause, or none for a normal close (ktor 3's CloseToken). */
class M_2(private val cause: Throwable?) {
    /** The cause wrapped by [wrap], or null for a normal close. */
    fun a(wrap: (Throwable) -> Throwable): Throwable? = cause?.let(wrap)
}
