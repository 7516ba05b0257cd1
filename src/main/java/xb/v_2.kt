package xb

/** kotlin.collections' mapOf(pair) under the short name the code uses. */
object v_2 {
    @JvmStatic
    fun <K, V> W(pair: Pair<K, V>): Map<K, V> = mapOf(pair)
}
