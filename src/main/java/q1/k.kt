package q1

/** Guava's ImmutableList.copyOf under R8's short name q1.k. */
fun <E> k(items: List<E>): List<E> = java.util.Collections.unmodifiableList(ArrayList(items))
