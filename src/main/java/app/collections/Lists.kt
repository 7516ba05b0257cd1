package app.collections

/** kotlin.collections' listOf under the name the code uses. */
object Lists {
    @JvmStatic
    fun <T> of(element: T): List<T> = listOf(element)
}
