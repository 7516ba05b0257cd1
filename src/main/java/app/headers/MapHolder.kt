package app.headers

/** ktor's StringValues as the copied header classes implement it: names mapped to lists of values. */
interface MapHolder {
    fun isImmutable(): Boolean
    fun getValues(name: String): List<String>?
    fun getFirstValue(name: String): String?
    fun forEachEntry(c: (String, List<String>) -> Unit)
    fun hasContentEncoding(): Boolean
    fun isEmpty(): Boolean
    val entries: Set<Map.Entry<String, List<String>>>
}
