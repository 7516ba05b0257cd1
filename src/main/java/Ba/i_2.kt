package Ba

import io.ktor.util.AttributeKey
import java.util.concurrent.ConcurrentHashMap

/**
 * A request's attributes (ktor's Attributes under R8's short name): c reads a present value,
 * e a value or null, f stores one, d is the map of all of them.
 */
class i_2 {
    private val map = ConcurrentHashMap<AttributeKey<*>, Any>()

    fun d(): MutableMap<AttributeKey<*>, Any> = map

    fun <T : Any> c(key: AttributeKey<T>): T =
        e(key) ?: throw IllegalStateException("No instance for key $key")

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> e(key: AttributeKey<T>): T? = map[key] as T?

    fun <T : Any> f(key: AttributeKey<T>, value: T) {
        map[key] = value
    }
}
