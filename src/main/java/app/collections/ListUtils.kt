package app.collections

/** kotlin.collections' lastIndex under the name the code uses. */
object ListUtils {
    @JvmStatic
    fun lastIndex(list: List<*>): Int = list.lastIndex
}
