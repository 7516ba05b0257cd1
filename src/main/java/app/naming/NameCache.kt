/*
 * Memoises each ClassType's Java class name in a shared ConcurrentHashMap. The first lookup
 * computes and stores it, and later lookups read the map.
 */
package app.naming

import reflection.ClassType
import java.util.concurrent.ConcurrentHashMap

object NameCache {
    @JvmField
    val cache = ConcurrentHashMap<ClassType, String>()

    @JvmStatic
    fun ClassType.getCachedName(): String {
        var name = cache[this]
        if (name == null) {
            name = this.java.getName()
            cache.put(this, name)
        }
        return name
    }

}
