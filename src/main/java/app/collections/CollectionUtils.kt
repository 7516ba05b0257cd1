package app.collections

/** kotlin.collections' first and last under the name the code uses; both throw for an empty list. */
object CollectionUtils {
    @JvmStatic
    fun <T> first(list: List<T>): T = list.first()

    @JvmStatic
    fun <T> last(list: List<T>): T = list.last()
}
