package androidx.room

/** A Room (room-runtime) internal step under R8's short name S_2: a runs it. */
fun interface S_2 {
    fun a(): Any?
}
