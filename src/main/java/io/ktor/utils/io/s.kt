package io.ktor.utils.io

/** The empty read channel (ktor's ByteReadChannel.Empty under the R8 name s). */
object s {
    @JvmField
    val b: t_2 = K_2.a(ByteArray(0))
}
