package Da

import java.util.concurrent.ConcurrentHashMap

/** A concurrent map under R8's short name (ktor's ConcurrentMap). */
typealias c_2 = ConcurrentHashMap<Any, Any>
