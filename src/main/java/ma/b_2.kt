package ma

/** ktor's HttpRequest as the saved call reads it, under its short name: U() the method. */
interface b_2 {
    fun U(): ra.u_2
}
