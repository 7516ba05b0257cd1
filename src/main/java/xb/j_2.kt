package xb

/** kotlin.collections' first and last under the short names the code uses (CollectionsKt). */
object j_2 {
    @JvmStatic
    fun g0(list: List<*>): Any? = list.first()

    @JvmStatic
    fun o0(list: List<*>): Any? = list.last()

    /** toList: a copy of [iterable] as a list. */
    @JvmStatic
    fun <T> I0(iterable: Iterable<T>): List<T> = iterable.toList()
}
