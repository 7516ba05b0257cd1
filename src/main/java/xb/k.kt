package xb

/** kotlin.collections' listOf(element) under the short name the code uses. */
object k {
    @JvmStatic
    fun <T> D(element: T): List<T> = listOf(element)
}
