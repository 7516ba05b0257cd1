package ra

/** Ktor's Headers under the short name: the names and values a response carries. */
interface n_2 {
    fun entries(): Set<Map.Entry<String, List<String>>>
}
