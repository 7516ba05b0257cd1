package util

/** kotlin.collections' array index look-up under the name the tab pager uses. */
object AdSizeMapper {
    /** The first index of [element] in [array], or -1. */
    @JvmStatic
    fun <T> indexOf(array: Array<out T>, element: T): Int = array.indexOf(element)
}
