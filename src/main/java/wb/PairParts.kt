package wb

/** Pair.first under R8's short name. */
val <A, B> j_2<A, B>.a: A get() = first

/** Pair.second under R8's short name. */
val <A, B> j_2<A, B>.b: B get() = second
