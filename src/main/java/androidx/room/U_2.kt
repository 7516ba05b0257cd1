package androidx.room

/** Releases what a Room context runner held (R8 name U_2). */
fun interface U_2 {
    fun a()
}
