package ga

/** ContentNegotiation's request body handler under R8's short name. */
class d_2(@JvmField val cont: Any?, @JvmField val builder: ea.c_2<*>, @JvmField val items: List<Any>, @JvmField val itemSet: Set<Any>)
