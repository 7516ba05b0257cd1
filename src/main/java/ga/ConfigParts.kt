package ga

/** ContentNegotiation.Config's registered converters (R8 name b). */
val b_2.b: List<Any>
    get() = configField("registrations") as List<Any>

/** ContentNegotiation.Config's ignored types (R8 name a). */
val b_2.a: Set<Any>
    get() = configField("ignoredTypes") as Set<Any>

private fun b_2.configField(name: String): Any? =
    javaClass.getDeclaredField(name).also { it.isAccessible = true }.get(this)
