package ga

import io.ktor.client.plugins.contentnegotiation.ContentNegotiation

/** ContentNegotiation.Config's registered converters (R8 name b). */
val ContentNegotiation.Config.b: List<Any>
    get() = configField("registrations") as List<Any>

/** ContentNegotiation.Config's ignored types (R8 name a). */
val ContentNegotiation.Config.a: Set<Any>
    get() = configField("ignoredTypes") as Set<Any>

private fun ContentNegotiation.Config.configField(name: String): Any? =
    javaClass.getDeclaredField(name).also { it.isAccessible = true }.get(this)
