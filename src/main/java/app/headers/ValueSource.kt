package app.headers

/** ktor's StringValuesBuilder as the merged ValueHolder implements it: names mapped to the lists of values added under them. */
interface ValueSource {
    val entries: Set<Map.Entry<String, List<String>>>

    fun names(): Set<String>

    fun getValues(name: String): List<String>?

    fun appendAll(name: String, values: Iterable<String>)
}
