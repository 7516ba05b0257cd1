package boundary

import java.lang.reflect.Proxy

/**
 * androidx.webkit's BoundaryInterfaceReflectionUtil.castToSuppLibClass: an object that is not
 * already of the wanted interface is wrapped in a proxy that calls its methods of the same name.
 */
object BoundaryCasts {
    @JvmStatic
    fun <T> castTo(type: Class<T>, target: Any?): T? {
        if (target == null) return null
        if (type.isInstance(target)) return type.cast(target)
        val proxy = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
            target.javaClass.getMethod(method.name, *method.parameterTypes).invoke(target, *(args ?: emptyArray()))
        }
        return type.cast(proxy)
    }
}
