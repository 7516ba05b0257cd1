package ra

/** Ktor's HttpMessageBuilder under R8's short name: a() is the message's headers. */
interface t_2 {
    fun a(): o_2
}
