package ga

/** ContentNegotiation's response body handler under R8's short name. */
class e_2(@JvmField val cont: Any?, @JvmField val builder: ea.c_2<*>, @JvmField val items: List<Any>, @JvmField val itemSet: Set<Any>)
