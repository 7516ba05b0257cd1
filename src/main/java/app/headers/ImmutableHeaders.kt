/*
 * Copies a name-to-values map into a case-insensitive map when constructed, giving each name its
 * own list, and then serves only lookups and iteration over that map. Equality and hashing use the
 * entry set plus the immutability flag. As a result, an instance equals any MapHolder that reports
 * itself immutable and has the same entries.
 */
package app.headers

import io.ktor.util.CaseInsensitiveMap
import java.util.Collections

abstract class ImmutableHeaders(values: Map<String, List<String>>) : MapHolder {
    @JvmField
    val headers: MutableMap<String, MutableList<String>>

    init {
        // Keys are matched ignoring case, so input names that differ only in case end up as one
        // entry, and a later one replaces the earlier.
        headers = CaseInsensitiveMap()
        for (map_entry in values.entries) {
            var value = map_entry.value
            // Each list is copied, so later changes to the caller's lists do not show here.
            val newList: MutableList<String> = ArrayList(value.size)
            newList.addAll(value)
            value = newList
            headers.put(map_entry.key, value)
        }
    }

    final override fun isImmutable(): Boolean {
        return true
    }

    final override fun getValues(name: String): List<String>? {
        return headers[name]
    }

    final override fun getFirstValue(name: String): String? {
        val list = headers[name]
        // An empty list gives null, the same as a missing name.
        return if (list != null) list.firstOrNull() else null
    }

    final override fun forEachEntry(c: (String, List<String>) -> Unit) {
        for (entry in headers.entries) {
            c.invoke(entry.key, entry.value)
        }
    }

    final override fun hasContentEncoding(): Boolean {
        return headers["Content-Encoding"] != null
    }

    final override fun isEmpty(): Boolean {
        return headers.isEmpty()
    }

    final override fun hashCode(): Int {
        // true.hashCode() is a constant, so this term only mirrors the flag that equals also
        // checks.
        return entries.hashCode() + true.hashCode() * 961
    }

    final override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MapHolder) return false
        // A mutable holder never equals this one, even with identical entries.
        if (true != other.isImmutable()) return false
        return entries == other.entries
    }

    final override val entries: Set<Map.Entry<String, List<String>>>
        get() = Collections.unmodifiableSet(headers.entries)
}
