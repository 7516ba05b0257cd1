package X6

/** Moshi's Util under R8's short name: a is the empty annotation set. */
object e_2 {
    @JvmField
    val a: Set<Annotation> = emptySet()
}
