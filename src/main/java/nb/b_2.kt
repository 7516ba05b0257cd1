package nb

/** A log sink under R8's short name nb.b_2. */
interface b_2 {
    fun log(message: String)
}
