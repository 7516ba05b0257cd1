package app.collections

/** kotlin.collections' first, last (both throw for an empty list) and toSet under the name the code uses. */
object CollectionUtils {
    @JvmStatic
    fun <T> first(list: List<T>): T = list.first()

    @JvmStatic
    fun <T> last(list: List<T>): T = list.last()

    @JvmStatic
    fun <T> toSet(collection: Collection<T>): Set<T> = collection.toSet()
}
