package utils

/** kotlin-reflect's SmartList: a list that is usually short. */
open class SmartList<E> : ArrayList<E>()

/** Adds [element] unless it is null. */
fun <T> MutableCollection<in T>.addIfNotNull(element: T?) {
    if (element != null) add(element)
}
