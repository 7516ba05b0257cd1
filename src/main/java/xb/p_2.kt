package xb

/** kotlin.collections' removeAll with a predicate, under the short name the code uses (CollectionsKt). */
object p_2 {
    @JvmStatic
    fun <T> S(list: MutableList<T>, predicate: (T) -> Boolean): Boolean = list.removeAll(predicate)
}
