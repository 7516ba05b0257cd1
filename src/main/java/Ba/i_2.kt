package Ba

import java.util.concurrent.ConcurrentHashMap

/**
 * Ktor's Attributes under the short name: a request's values by key. e(key) gives the value or
 * null, f(key, value) stores it, d() is the map behind both.
 */
class i_2 {
    private val map = ConcurrentHashMap<Any, Any>()

    fun d(): MutableMap<Any, Any> = map

    fun e(key: Any): Any? = map[key]

    fun f(key: Any, value: Any) {
        map[key] = value
    }
}
