package ga

/** ContentNegotiation's ignored type entry under R8's short name: [a] the type. */
class a_2(@JvmField val a: Any)
