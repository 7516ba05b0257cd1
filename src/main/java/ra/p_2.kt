package ra

/** Ktor's HeadersImpl: headers held in a map of names to values. */
class p_2(values: Map<String, List<String>>) : n_2 {
    private val values: Map<String, List<String>> = LinkedHashMap(values)

    override fun entries(): Set<Map.Entry<String, List<String>>> = values.entries
}
