package app.collections

/** kotlin.collections' Array.toSet under the name the code uses. */
object AdSizeMapper {
    @JvmStatic
    fun <T> toSet(array: Array<out T>): Set<T> = array.toSet()
}
