package ra

/** ktor's Headers implementation under R8's short name: the names and values held in [values]. */
class p_2(private val values: Map<String, List<String>>) : n_2 {
    override fun entries(): Set<Map.Entry<String, List<String>>> = values.entries
}
